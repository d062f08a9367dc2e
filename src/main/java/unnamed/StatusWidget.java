package unnamed;

public class StatusWidget extends BaseWidget
{

    public StatusWidget()
    {
    }

    public boolean isActive()
    {
        // Always throws a NullPointerException.
        throw null;
    }
}

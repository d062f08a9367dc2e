package unnamed;

/** One step of an order's tracking timeline: its title, its date text, and whether it is reached. */
public class OrderStatusItem {

    public String title;
    public String date;
    public String stepId;
    public boolean done;

    public OrderStatusItem(String title, String date, String stepId, boolean done) {
        this.title = title;
        this.date = date;
        this.stepId = stepId;
        this.done = done;
    }
}

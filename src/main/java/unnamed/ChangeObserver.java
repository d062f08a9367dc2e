/*
 * Content observer whose every change callback sets the shared flag returned by da2.b() to true.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver
{
	public ChangeObserver(Handler handler)
	{
		super(null);
	}

	@Override
	public final void onChange(boolean selfChange)
	{
		da2.b().set(true);
	}
}

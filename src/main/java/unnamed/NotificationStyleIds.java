/*
 * Integer constants for notification text-appearance and compat widget style ids; as literals they
 * stay fixed even if the app's resources are rebuilt with different ids.
 */
package unnamed;

public final class NotificationStyleIds {

    public final static int TextAppearance_Compat_Notification 	=  2131886474;

    public final static int TextAppearance_Compat_Notification_Info 	=  2131886475; 

    public final static int TextAppearance_Compat_Notification_Line2 	=  2131886477; 

    public final static int TextAppearance_Compat_Notification_Time 	=  2131886480; 

    public final static int TextAppearance_Compat_Notification_Title 	=  2131886482; 

    public final static int Widget_Compat_NotificationActionContainer 	=  2131886715; 

    public final static int Widget_Compat_NotificationActionText 	=  2131886716; 

    public static final int Widget_Support_CoordinatorLayout = 2131886847;

}

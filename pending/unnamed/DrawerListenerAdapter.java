package unnamed;

import android.view.View;

/**
 * Empty defaults, so subclasses override only the drawer callbacks they need.
 */
public abstract class DrawerListenerAdapter implements DrawerCallbacks {

   public void onDrawerStateChanged(int newState) {}

   public void onDrawerSlide(View drawerView, float slideOffset) {}

}

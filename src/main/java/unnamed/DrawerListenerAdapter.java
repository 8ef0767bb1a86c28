/*
 * Gives empty defaults for the drawer slide and state callbacks, which leaves onDrawerOpened and
 * onDrawerClosed to subclasses.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerListenerAdapter implements DrawerLayout.DrawerListener {

   public void onDrawerStateChanged(int newState) {}

   public void onDrawerSlide(View drawerView, float slideOffset) {}

}

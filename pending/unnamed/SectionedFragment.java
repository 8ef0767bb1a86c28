/*
 * Fragment screen that shows a list of item views under a collapsing toolbar. onCreateView
 * inflates the layout and keeps the toolbar, title layout and content container in binding.
 * onViewCreated then fills the screen at once, or hands a coroutine task to e30.V when the
 * subclass is annotated with LoadsAsync. Filling turns each (view class, initializer) pair in
 * items into a view and styles the toolbar. It then takes the title and navigation from the page
 * whose class matches the page stack.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.j;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SectionedFragment extends j {

   public BindingHolder binding;

   public final SynchronizedLazy viewModel = new SynchronizedLazy(new IndexedProvider(this, 7));

   public final ArrayList items = new ArrayList();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      inflater.getClass();
      var view = inflater.inflate(2131427375, container, false);
      // id is updated before each lookup so that, when a view is missing, the error below names
      // the view that failed.
      int id = 2131230806;
      // The app bar and the scroll view are only checked to be present; neither is kept in the
      // binding.
      if ((AppBarLayout)aw1.f(id, view) != null) {
         id = 2131230851;
         var collapsingToolbar = (CollapsingToolbarLayout)aw1.f(id, view);
         if (collapsingToolbar != null) {
            id = 2131230935;
            var container1 = (LinearLayout)aw1.f(id, view);
            if (container1 != null) {
               id = 2131231133;
               if ((NestedScrollView)aw1.f(id, view) != null) {
                  id = 2131231229;
                  var toolbar = (MaterialToolbar)aw1.f(id, view);
                  if (toolbar != null) {
                     var root = (CoordinatorLayout)view;
                     var binding = new BindingHolder(0);
                     binding.titleLayout = collapsingToolbar;
                     binding.content = container1;
                     binding.toolbar = toolbar;
                     this.binding = binding;
                     return root;
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      AppLog.error("Missing required view with ID: ".concat(resourceName));
      // Returning null after logging leaves binding unset, so populateItems would then throw on
      // its null check.
      return null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      view.getClass();
      super.onViewCreated(view, savedInstanceState);
      if (this.getClass().getAnnotation(LoadsAsync.class) != null) {
         // Loads the dispatcher holder before launching.
         SchedulerDispatcher defaultDispatcher = DispatcherPool.defaultDispatcher;
         e30.V(ActivityIntentUtil.create(IoDispatcher.INSTANCE), null, null, new CoroutineTask(this, null, 5), 3);
      } else {
         this.populateItems();
      }

   }

   public final void populateItems() {
      try {
         BindingHolder b = this.binding;
         b.getClass();
         ((MaterialToolbar)b.toolbar).setTitle(this.getClass().getSimpleName());
         LinearLayout container = (LinearLayout)b.content;
         var it = this.items;
         int size = it.size();
         int index = 0;

         while (index < size) {
            Object item = it.get(index);
            index++;
            CommandResult entry = (CommandResult)item;
            // Stops building as soon as the fragment is no longer added, because the next view
            // needs requireContext.
            if (!this.isAdded()) {
               return;
            }

            // Each view class must have a constructor taking a single Context; the paired
            // initializer then configures the new view.
            View view = (View)((Class)entry.first).getDeclaredConstructor(Context.class).newInstance(this.requireContext());
            ih0 initializer = (ih0)entry.second;
            view.getClass();
            initializer.invoke(view);
            // Classes are compared by name, so only FullWidthItemView itself, not a subclass,
            // skips the horizontal padding of Dimensions.toPixels(28, 1).
            if (!view.getClass().getName().equals(FullWidthItemView.class.getName())) {
               view.setPadding((int)Dimensions.toPixels(28.0F, 1), 0, (int)Dimensions.toPixels(28.0F, 1), 0);
            }

            TextView titleTextView = (TextView)view.findViewById(2131231187);
            if (titleTextView != null) {
               CharSequence text = titleTextView.getText();
               text.getClass();
               // An empty title TextView is set to GONE (8) so it takes no space in the item.
               if (text.length() == 0) {
                  titleTextView.setVisibility(8);
               }
            }

            container.addView(view);
         }

         container.setPadding(0, 0, 0, (int)Dimensions.toPixels(30.0F, 1));
         var collapsingToolbar = (CollapsingToolbarLayout)b.titleLayout;
         collapsingToolbar.setExpandedTitleTextSize((int)Dimensions.toPixels(30.0F, 1));
         // The collapsed size is 20 dp, converted with TypedValue against the system display
         // metrics, unlike the other sizes here.
         collapsingToolbar.setCollapsedTitleTextSize((int)TypedValue.applyDimension(1, 20.0F, Resources.getSystem().getDisplayMetrics()));
         int sdk = Build.VERSION.SDK_INT;
         // TypefaceFactory is used only on API 28 and above; older versions fall back to the
         // normal default typeface.
         collapsingToolbar.setCollapsedTitleTypeface(sdk >= 28 ? TypefaceFactory.collapsedTitle() : Typeface.defaultFromStyle(0));
         collapsingToolbar.setExpandedTitleTypeface(sdk >= 28 ? TypefaceFactory.expandedTitle() : Typeface.defaultFromStyle(0));
         SynchronizedLazy viewModelLazy = this.viewModel;

         // Finds the page whose class is on top of the page stack.
         Object pages = ((PageViewModel)viewModelLazy.getValue()).pages.current();
         pages.getClass();
         Iterator iterator = ((Iterable)(Set)pages).iterator();
         Object pageDataObject;
         Class page;
         Object stack;
         do {
            if (!iterator.hasNext()) {
               pageDataObject = null;
               break;
            }

            pageDataObject = iterator.next();
            page = ((PageData)pageDataObject).page;
            // The page stack is read again for every candidate page, and the search ends once
            // ho0.c accepts the page class together with nt.O0 of the stack.
            stack = ((PageViewModel)viewModelLazy.getValue()).pageStack.current();
            stack.getClass();
         } while (!ho0.c(page, nt.O0((List)stack)));

         PageData pageData = (PageData)pageDataObject;
         // When no page matches, the title, gravity and navigation are left untouched.
         if (pageData == null) {
            return;
         }

         boolean isHome = pageData.isHome;
         b = this.binding;
         b.getClass();
         var titleLayout = (CollapsingToolbarLayout)b.titleLayout;
         // The home page centers its collapsed title (Gravity.CENTER, 17), and other pages align
         // it to the start (8388611).
         titleLayout.setCollapsedTitleGravity(isHome ? 17 : 8388611);
         String title = pageData.title;
         // A page without its own title shows the fragment's simple class name.
         if (title == null) {
            title = this.getClass().getSimpleName();
            title.getClass();
         }

         titleLayout.setTitle(title);
         // Only non-home pages get a navigation icon and a click handler on the toolbar.
         if (!isHome) {
            Toolbar toolbar = (MaterialToolbar)b.toolbar;
            toolbar.setNavigationIcon(2131165245);
            toolbar.setNavigationOnClickListener(new ClickHandler(this, 4));
         }
      } catch (Throwable thrown) {
         // Checked exceptions from reflection, such as a missing constructor, propagate unchanged
         // instead of being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}

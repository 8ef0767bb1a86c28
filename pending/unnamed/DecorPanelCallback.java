/*
 * Serves one PanelOwner as a menu presenter and panel callback and as a window insets listener,
 * with type choosing how the menu hooks behave. Type 2 forwards straight to the window callback or
 * the owner, while any other type works from the root menu and the owner's panel array.
 * onApplyWindowInsets copies the system insets into the margins of the decor content and adds or
 * resizes a status bar scrim view in the decor group. It then returns insets whose top is zeroed
 * when a scrim exists and the owner does not consume the top inset. The owner's contentInsets and
 * computedInsets Rects are created once and reused on later calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class DecorPanelCallback implements MenuPresenterCallback, WindowInsetsListener, PanelCallback {
    /**
     * The value 2 selects the direct forwarding branch in both menu hooks; any other value selects
     * the root-menu and panel branches.
     */
    public final int type;
    public final PanelOwner owner;

    public DecorPanelCallback(PanelOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        int type = this.type;
        PanelOwner owner = this.owner;
        switch (type) {
            case 2: {
                Window.Callback callback = owner.window.getCallback();
                if (callback != null) {
                    // Feature id 108 is passed as it is. For type 2 this call is made for sub
                    // menus too, and without checking whether the owner is destroyed.
                    callback.onMenuOpened(108, menuBuilder);
                }
                return true;
            }
            default:
                // Only the root menu, and only when the owner has an options menu and is not
                // destroyed, reports the open. The method returns true in every case.
                if (menuBuilder == menuBuilder.getRootMenu() && owner.hasOptionsMenu) {
                    Window.Callback callback = owner.window.getCallback();
                    if (callback != null && !owner.isDestroyed) {
                        callback.onMenuOpened(108, menuBuilder);
                    }
                }
                return true;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat result = windowInsetsCompat;
        // The incoming top is kept so that, at the end, a changed top can be detected and new
        // insets built.
        int originalTop = windowInsetsCompat.getTop();
        PanelOwner owner = this.owner;
        Context context = owner.context;
        int newTop = windowInsetsCompat.getTop();
        View decorContent = owner.decorContent;
        boolean showScrim;
        // Without margin layout params on the decor content, no margins are touched and any
        // existing scrim is hidden further down.
        if (decorContent != null && decorContent.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) owner.decorContent.getLayoutParams();
            boolean marginsChanged;
            if (owner.decorContent.isShown()) {
                // Both Rects are created on the first visible pass and reused afterwards.
                if (owner.contentInsets == null) {
                    owner.contentInsets = new Rect();
                    owner.computedInsets = new Rect();
                }
                Rect rect = owner.contentInsets;
                Rect rect2 = owner.computedInsets;
                // rect starts as the raw insets and is handed, with rect2, to
                // computeFitSystemWindows when reflection found that method; the top, left and
                // right margins are then read back from rect.
                rect.set(windowInsetsCompat.getLeft(), windowInsetsCompat.getTop(), windowInsetsCompat.getRight(), windowInsetsCompat.getBottom());
                ViewGroup viewGroup = owner.decorGroup;
                Method method = ViewUtils.computeFitSystemWindows;
                if (method != null) {
                    try {
                        method.invoke(viewGroup, rect, rect2);
                    } catch (Exception exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                    }
                }
                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup decorGroup = owner.decorGroup;
                WeakHashMap tagMap = ViewCompat.tagMap;
                WindowInsetsCompat rootInsets = RootWindowInsetsHelper.getRootWindowInsets(decorGroup);
                // Missing root insets count as zero side insets for the scrim's left and right
                // margins.
                int rootLeft = rootInsets == null ? 0 : rootInsets.getLeft();
                int rootRight = rootInsets == null ? 0 : rootInsets.getRight();
                boolean changed;
                // Margins are written only when one of them differs, so changed tells whether
                // setLayoutParams must be called later.
                if (marginLayoutParams.topMargin == top && marginLayoutParams.leftMargin == left
                        && marginLayoutParams.rightMargin == right) {
                    changed = false;
                } else {
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                    changed = true;
                }
                // The scrim is created once, when a positive top inset first appears. It starts
                // gone (8), matches the parent width (-1), sits at top-left (51), takes the top
                // margin as its height and is appended as the last child.
                if (top > 0 && owner.statusBarScrim == null) {
                    owner.statusBarScrim = new View(context);
                    owner.statusBarScrim.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    owner.decorGroup.addView(owner.statusBarScrim, -1, params);
                } else {
                    // Otherwise an existing scrim is resized only when its height or side margins
                    // differ. For example, a top inset dropping from 63 to 0 sets its height to 0.
                    View existingScrim = owner.statusBarScrim;
                    if (existingScrim != null) {
                        ViewGroup.MarginLayoutParams scrimParams = (ViewGroup.MarginLayoutParams) existingScrim.getLayoutParams();
                        int height = scrimParams.height;
                        int topMargin = marginLayoutParams.topMargin;
                        if (height != topMargin || scrimParams.leftMargin != rootLeft || scrimParams.rightMargin != rootRight) {
                            scrimParams.height = topMargin;
                            scrimParams.leftMargin = rootLeft;
                            scrimParams.rightMargin = rootRight;
                            owner.statusBarScrim.setLayoutParams(scrimParams);
                        }
                    }
                }
                View scrim = owner.statusBarScrim;
                boolean hasScrim = scrim != null;
                // The background color is set only while the scrim is not visible (0), so a scrim
                // that is already shown keeps its color.
                if (hasScrim && scrim.getVisibility() != 0) {
                    View statusBarScrim = owner.statusBarScrim;
                    // light status bar flag picks the other scrim color
                    statusBarScrim.setBackgroundColor((statusBarScrim.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(2131034118) : context.getColor(2131034117));
                }
                // With a scrim present and consumeTopInset false, the top passed on becomes 0. For
                // example, insets of 0,63,0,0 are rebuilt as 0,0,0,0.
                if (!owner.consumeTopInset && hasScrim) {
                    newTop = 0;
                }
                // showScrim is true whenever a scrim exists, whatever the current top inset.
                showScrim = hasScrim;
                marginsChanged = changed;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                showScrim = false;
                marginsChanged = true;
            } else {
                showScrim = false;
                marginsChanged = false;
            }
            if (marginsChanged) {
                owner.decorContent.setLayoutParams(marginLayoutParams);
            }
        } else {
            showScrim = false;
        }
        // Visibility is applied after all branches, so every path, including the one without
        // margin params, settles the scrim to visible or gone.
        View scrim = owner.statusBarScrim;
        if (scrim != null) {
            scrim.setVisibility(showScrim ? 0 : 8);
        }
        // New insets are built only when the top changed. Left, right and bottom are copied
        // unchanged from the incoming insets.
        if (originalTop != newTop) {
            int left = windowInsetsCompat.getLeft();
            int right = windowInsetsCompat.getRight();
            int bottom = windowInsetsCompat.getBottom();
            int sdk = Build.VERSION.SDK_INT;
            WindowInsetsBuilder builder;
            // The builder class is chosen by API level: 34 and up, 30 to 33, exactly 29, and
            // anything older.
            if (sdk >= 34) {
                builder = new WindowInsetsBuilder34(windowInsetsCompat);
            } else if (sdk >= 30) {
                builder = new WindowInsetsBuilder30(windowInsetsCompat);
            } else if (sdk >= 29) {
                builder = new WindowInsetsBuilder29(windowInsetsCompat);
            } else {
                builder = new WindowInsetsBuilderBase(windowInsetsCompat);
            }
            builder.setInsets(Insets.of(left, newTop, right, bottom));
            result = builder.build();
        }
        WeakHashMap tagMap = ViewCompat.tagMap;
        WindowInsets platformInsets = result.toWindowInsets();
        // The result is also run through the view's own inset handling. A different answer
        // replaces the result, an equal one keeps it, and null platform insets skip this step.
        if (platformInsets != null) {
            WindowInsets applied = ViewInsetsHelper.onApplyInsets(view, platformInsets);
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsCompat.toWindowInsetsCompat(applied, view);
            }
        }
        return result;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean bl) {
        int type = this.type;
        PanelOwner owner = this.owner;
        switch (type) {
            case 2:
                // Type 2 passes the menu straight to the owner, whether it is a root menu or a sub
                // menu.
                owner.onSubMenuClosed(menuBuilder);
                return;
            default: {
                MenuBuilder rootMenu = menuBuilder.getRootMenu();
                // A sub menu is mapped to its root, because the panel lookup below compares
                // against root menus.
                boolean isSubMenu = rootMenu != menuBuilder;
                if (isSubMenu) {
                    menuBuilder = rootMenu;
                }
                PanelState[] panelStateArray = owner.panels;
                // A null panel array means zero iterations, so no panel is found and nothing is
                // closed.
                int n = panelStateArray != null ? panelStateArray.length : 0;
                PanelState panelState = null;
                for (int i = 0; i < n; i++) {
                    PanelState candidate = panelStateArray[i];
                    // The first panel whose menu is this exact object wins; null slots and panels
                    // holding other menus are skipped.
                    if (candidate != null && candidate.menu == menuBuilder) {
                        panelState = candidate;
                        break;
                    }
                }
                if (panelState != null) {
                    // For a sub menu the panel is reopened with the root menu and then closed with
                    // true. For a root menu, bl is passed straight to closePanel.
                    if (isSubMenu) {
                        owner.reopenPanel(panelState.featureId, panelState, rootMenu);
                        owner.closePanel(panelState, true);
                    } else {
                        owner.closePanel(panelState, bl);
                    }
                }
                return;
            }
        }
    }
}

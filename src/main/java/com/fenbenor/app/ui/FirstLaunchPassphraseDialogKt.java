/*
 * Builds and shows a themed, non-cancelable dialog that asks for a passphrase on first launch. The
 * dialog has a title, a multi-line message, an input with a hint, and one phrase in the message
 * colored. Of its two buttons, the first is marked as cancel and runs onGetPassphrase through a
 * click listener. The second hands the dialog itself and onVerifyPassphrase to ClickableLambda.
 * The dialog gets a show listener just before show() is called.
 */
package com.fenbenor.app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import unnamed.TouchDispatchLayout;
import unnamed.IosButton;
import unnamed.ClickableLambda;
import unnamed.Function0ClickListener;
import unnamed.DialogShowListener;

public final class FirstLaunchPassphraseDialogKt {
    public static final void showFirstLaunchPassphraseDialog(Context context, Function0 onGetPassphrase, Function2 onVerifyPassphrase) {
        // The getClass() calls act as null checks: a null argument throws NullPointerException
        // here, before any view is built.
        context.getClass();
        onGetPassphrase.getClass();
        onVerifyPassphrase.getClass();
        // Wraps the caller's context with theme resource 2131755544, so the dialog's views use
        // that style.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, 2131755544);
        TouchDispatchLayout touchDispatchLayout = new TouchDispatchLayout(themedContext);
        touchDispatchLayout.setTitleText("想跟你说句实话");
        touchDispatchLayout.setMessageText("这是一个针对 小米、红米的玩机工具箱。\n做这个工具，很大的原因是希望账号能慢慢涨点粉\n首次进入需要核对免费口令\n口令在抖音群群公告就可以获取");
        touchDispatchLayout.contentView.setHint("请输入口令");
        touchDispatchLayout.getMessageView().setGravity(8388627);
        touchDispatchLayout.contentView.setGravity(8388627);
        // This repeats the message literal set above. The index is found in this copy and the span
        // is applied to a third copy, so all three must stay identical or the color lands on the
        // wrong characters.
        String messageText = "这是一个针对 小米、红米的玩机工具箱。\n做这个工具，很大的原因是希望账号能慢慢涨点粉\n首次进入需要核对免费口令\n口令在抖音群群公告就可以获取";
        String groupAnnouncement = "群公告";
        // Highlight the group announcement hint inside the message
        int highlightStart = StringsKt.indexOf(messageText, groupAnnouncement, 0, false);
        // indexOf returns -1 when the phrase is absent; then the uncolored message set earlier
        // stays on screen.
        if (highlightStart >= 0) {
            SpannableString spannableString = new SpannableString("这是一个针对 小米、红米的玩机工具箱。\n做这个工具，很大的原因是希望账号能慢慢涨点粉\n首次进入需要核对免费口令\n口令在抖音群群公告就可以获取");
            // The span covers highlightStart up to highlightStart + 3, since the phrase is three
            // characters long.
            spannableString.setSpan(new ForegroundColorSpan(-13664019), highlightStart, highlightStart + groupAnnouncement.length(), 33);
            touchDispatchLayout.getMessageView().setText(spannableString);
        }
        // The button is added with no listener; its click behavior comes from the
        // setOnClickListener call two steps below.
        IosButton addButton = touchDispatchLayout.addButton("获取口令", null);
        addButton.setCancel(true);
        addButton.setOnClickListener(new Function0ClickListener(1, onGetPassphrase));
        // The verify button's lambda receives the dialog instance along with onVerifyPassphrase.
        touchDispatchLayout.addButton("核对口令", new ClickableLambda(23, touchDispatchLayout, onVerifyPassphrase));
        touchDispatchLayout.setCancelable(false);
        touchDispatchLayout.setOnShowListener(new DialogShowListener(touchDispatchLayout));
        touchDispatchLayout.show();
    }
}

/*
 * Runs as a coroutine body that points the dashboard fragment at the Firebase Realtime Database
 * path Holders/NextSunday, keeps it synced, registers a value listener and then stops the
 * swipe-refresh indicator. On each data change the listener reads a NextSun and capitalises the
 * theme word by word. It then launches a second coroutine on the main dispatcher that writes the
 * theme, verses, mhb and capitalised date into the fragment's binding. The fragment's postsRef and
 * readingsListener fields are set here, and binding must already be set.
 */
package com.selretix.mcrp.activities;

import databinding.FragmentDashboardBinding;
import app.model.NextSun;
import android.annotation.SuppressLint;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

// Subscribes the dashboard to the "next Sunday" entry and stops the refresh indicator.
@DebugMetadata(c = "", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
public final class SundayDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment is shared with the listener and UI updater, which read and write its fields.
    public final DashboardFragment fragment;

    public SundayDataLoader(DashboardFragment dashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = dashboardFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it with Unit as the
        // resumed value.
        return ((SundayDataLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment is copied; no other state carries between runs.
        return new SundayDataLoader(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any setup.
        ResultKt.throwOnFailure(obj);
        try {
            DashboardFragment dashboardFragment = this.fragment;
            (dashboardFragment.postsRef = FirebaseDatabase.getInstance().getReference().child("Holders").child("NextSunday")).keepSynced(true);
            SundayListener sundayListener = new SundayListener(dashboardFragment);
            // Stored on the fragment beside postsRef, so both stay reachable from the fragment
            // after this coroutine ends.
            dashboardFragment.readingsListener = sundayListener;
            Query postsRef = dashboardFragment.postsRef;
            if (postsRef == null) {
                // A null postsRef throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("postsRef");
                throw null;
            }
            // Firebase calls onDataChange once with the current data and again on every change
            // while the listener is registered.
            postsRef.addValueEventListener(sundayListener);
            FragmentDashboardBinding fragmentDashboardBinding = dashboardFragment.binding;
            if (fragmentDashboardBinding != null) {
                // The indicator stops right after registration, not when the first data arrives.
                fragmentDashboardBinding.swipeRefresh.setRefreshing(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            // The indicator is also stopped after a NullPointerException, so a failed setup still
            // ends the refresh.
            FragmentDashboardBinding fragmentDashboardBinding2 = this.fragment.binding;
            if (fragmentDashboardBinding2 != null) {
                fragmentDashboardBinding2.swipeRefresh.setRefreshing(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    // Turns each snapshot of NextSunday into display text and hands the view updates to the main
    // thread.
    public static final class SundayListener implements ValueEventListener {
        public final DashboardFragment fragment;

        public SundayListener(DashboardFragment dashboardFragment) {
            this.fragment = dashboardFragment;
        }

        @Override
        public final void onCancelled(DatabaseError databaseError) {
            // Cancellation is only null-checked; the views are not touched and nothing is retried.
            Intrinsics.checkNotNullParameter(databaseError, "");
        }

        @Override
        @SuppressLint({""})
        public final void onDataChange(DataSnapshot dataSnapshot) {
            Intrinsics.checkNotNullParameter(dataSnapshot, "");
            // If the node does not exist the callback does nothing, so the previous text stays on
            // screen.
            if (dataSnapshot.exists()) {
                try {
                    Object value = dataSnapshot.getValue(NextSun.class);
                    // A null result from getValue throws NullPointerException here, which the
                    // catch below handles like any other exception.
                    Intrinsics.checkNotNull(value);
                    NextSun nextSun = (NextSun) value;
                    // Splits the theme on single spaces and capitalises each piece, e.g. "the good
                    // shepherd" becomes "The Good Shepherd"; limit -1 means no truncation, so
                    // "..." is never added.
                    String theme = CollectionsKt.joinToString(StringsKt.split(nextSun.getSuntheme(), new char[]{' '}, false, 0), " ", "", "", -1, "...", CapitalizeFirstLetter.INSTANCE);
                    // The views are updated on the main thread.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SundayUiUpdater(this.fragment, theme, nextSun, null));
                } catch (Exception e) {
                    // Errors such as a failed mapping to NextSun are printed, and the views are
                    // left unchanged.
                    e.printStackTrace();
                }
            }
        }

        // Upper-cases the first character of a word when it is lower case.
        public static final class CapitalizeFirstLetter extends Lambda implements Function1 {
            /**
             * A single stateless instance is reused for every word.
             */
            public static final CapitalizeFirstLetter INSTANCE = new CapitalizeFirstLetter();

            public CapitalizeFirstLetter() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "");
                // Empty pieces, e.g. from a double space, are returned unchanged.
                if (str.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = str.charAt(0);
                    // Only a lower-case first character changes, so "9am" or "Easter" stay as they
                    // are.
                    String valueOf = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                    // The remaining characters are kept as they are, so "lORD" becomes "LORD".
                    String substring = str.substring(1);
                    Intrinsics.checkNotNullExpressionValue("substring(...)", substring);
                    sb.append(valueOf.concat(substring));
                    String sb2 = sb.toString();
                    return sb2;
                }
                String str2 = str;
                return str2;
            }
        }
    }

    // Coroutine body run on the main dispatcher that writes one NextSun into the dashboard views;
    // text holds the theme already capitalised by the listener.
    @DebugMetadata(c = "", f = "DashboardFragment.kt", l = {}, m = "invokeSuspend")
    public static final class SundayUiUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DashboardFragment fragment;
        public final NextSun nextSun;
        public final String text;

        public SundayUiUpdater(DashboardFragment dashboardFragment, String str, NextSun nextSun2, Continuation continuation) {
            super(2, continuation);
            this.fragment = dashboardFragment;
            this.text = str;
            this.nextSun = nextSun2;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SundayUiUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // Carries fragment, text and nextSun into the new instance.
            return new SundayUiUpdater(this.fragment, this.text, this.nextSun, continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // Binding is read when this coroutine runs; a null binding throws
            // UninitializedPropertyAccessException, which is not caught here.
            FragmentDashboardBinding fragmentDashboardBinding = this.fragment.binding;
            if (fragmentDashboardBinding != null) {
                StringBuilder sb = new StringBuilder("");
                sb.append(this.text);
                fragmentDashboardBinding.title.setText("" + sb.toString());
                fragmentDashboardBinding.verse.setText(this.nextSun.getSunverses());
                // String concatenation turns the mhb value into text whatever its type, and null
                // becomes "null".
                fragmentDashboardBinding.mhb.setText("" + this.nextSun.getSunmhb());
                // The date gets the same per-word capitalisation as the theme, but it runs here on
                // the main thread rather than in the listener.
                fragmentDashboardBinding.date.setText(CollectionsKt.joinToString(StringsKt.split(this.nextSun.getSundate(), new char[]{' '}, false, 0), " ", "", "", -1, "...", CapitalizeFirstLetter.INSTANCE));
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Upper-cases the first character of a word when it is lower case.
        public static final class CapitalizeFirstLetter extends Lambda implements Function1 {
            public static final CapitalizeFirstLetter INSTANCE = new CapitalizeFirstLetter();

            public CapitalizeFirstLetter() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "");
                // Empty pieces from consecutive spaces pass through unchanged.
                if (str.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = str.charAt(0);
                    // For example, "sunday" gives "Sunday", while a piece starting with a digit
                    // keeps it unchanged.
                    String valueOf = Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                    String substring = str.substring(1);
                    Intrinsics.checkNotNullExpressionValue("substring(...)", substring);
                    sb.append(valueOf.concat(substring));
                    String sb2 = sb.toString();
                    return sb2;
                }
                String str2 = str;
                return str2;
            }
        }
    }
}

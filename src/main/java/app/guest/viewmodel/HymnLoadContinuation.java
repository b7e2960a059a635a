package app.guest.viewmodel;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

import app.state.SongDetails;

import com.selretix.mcrp.activities.SongActivity;

import hd.Function2;

import id.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import md.IntProgression;
import md.IntRange;

import rd.CoroutineScope;

import tc.ResultKt;
import tc.Unit;

import uc.EmptyList;
import uc.s_2;

import xc.Continuation;

import yc.CoroutineSingletons;

import zc.DebugMetadata;
import zc.SuspendLambda;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.SongActivityViewModel$getHymn$1", f = "SongActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class HymnLoadContinuation extends SuspendLambda implements Function2 {
    public final SongActivity activity;
    public final SongViewModel viewModel;
    public final String[] parts;

    public HymnLoadContinuation(SongViewModel songViewModel, String[] parts, SongActivity songActivity, Continuation<? super HymnLoadContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = songViewModel;
        this.parts = parts;
        this.activity = songActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new HymnLoadContinuation(this.viewModel, this.parts, this.activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((HymnLoadContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(result);
        SongViewModel songViewModel = this.viewModel;
        MutableLiveData<SongDetails> mutableLiveData = songViewModel.hymnState;
        SongDetails songDetails = mutableLiveData.d();
        String[] parts = this.parts;
        SongDetails numbered = null;
        // parts needs at least three entries; parts[0] is both stored and used as the string
        // resource name.
        mutableLiveData.j(songDetails != null ? SongDetails.copy(songDetails, parts[0], parts[1], null, parts[2], false, false, 52) : null);
        SongActivity songActivity = this.activity;
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws.
        int identifier = songActivity.getResources().getIdentifier(parts[0], "string", "com.selretix.church");
        MutableLiveData<SongDetails> mutableLiveData2 = songViewModel.hymnState;
        SongDetails songDetails2 = mutableLiveData2.d();
        SongDetails withText;
        if (songDetails2 != null) {
            String string = songActivity.getResources().getString(identifier);
            Intrinsics.e("getString(...)", string);
            withText = SongDetails.copy(songDetails2, null, null, pd.o_2.z0(string).toString(), null, false, false, 59);
        } else {
            withText = null;
        }
        mutableLiveData2.j(withText);
        SongDetails songDetails3 = mutableLiveData2.d();
        String message = fd.a_2.d("HYMN\nhymnSubT: ", songDetails3 != null ? songDetails3.text : null);
        System.out.println((Object) message);
        SongDetails songDetails4 = mutableLiveData2.d();
        // Only the MHB and fMHB types are numbered; any other type keeps its text as loaded.
        if (!Intrinsics.a(songDetails4 != null ? songDetails4.type : null, "MHB")) {
            SongDetails songDetails5 = mutableLiveData2.d();
            if (!Intrinsics.a(songDetails5 != null ? songDetails5.type : null, "fMHB")) {
                return Unit.a;
            }
        }
        SongDetails songDetails6 = mutableLiveData2.d();
        String text;
        String[] verses;
        if (songDetails6 != null && (text = songDetails6.text) != null) {
            // Verses are separated by a blank line.
            Pattern pattern = Pattern.compile("\n\n");
            Intrinsics.e("compile(...)", pattern);
            pd.o_2.s0(0);
            Matcher matcher = pattern.matcher(text);
            List lines;
            if (!matcher.find()) {
                lines = l8.d_2.y(text.toString());
            } else {
                ArrayList pieces = new ArrayList(10);
                int start = 0;
                do {
                    pieces.add(text.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(text.subSequence(start, text.length()).toString());
                lines = pieces;
            }
            // drop trailing empty pieces
            Collection kept = EmptyList.y;
            if (!lines.isEmpty()) {
                ListIterator iterator = lines.listIterator(lines.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        kept = s_2.b0(lines, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            // Example: "A\n\nB\n\n" splits into "A", "B" and "", and "A" and "B" are kept; if
            // every piece is empty, no verses remain.
            verses = (String[]) kept.toArray(new String[0]);
        } else {
            verses = null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        IntProgression range;
        if (verses != null) {
            range = new IntRange(0, uc.l_2.d0(verses));
        } else {
            range = null;
        }
        Intrinsics.c(range);
        int index = range.y;
        int last = range.z;
        if (index <= last) {
            while (true) {
                // Numbering starts at 1, so "A" and "B" become "1. A\n\n2. B\n\n".
                int number = index + 1;
                spannableStringBuilder.append(number + ". " + verses[index] + "\n\n");
                if (index == last) {
                    break;
                }
                index = number;
            }
        }
        SongDetails songDetails7 = mutableLiveData2.d();
        if (songDetails7 != null) {
            String joined = spannableStringBuilder.toString();
            Intrinsics.e("toString(...)", joined);
            numbered = SongDetails.copy(songDetails7, null, null, joined, null, false, false, 59);
        }
        // A null state stays null here too.
        mutableLiveData2.j(numbered);
        return Unit.a;
    }
}

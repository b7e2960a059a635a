/*
 * Loads a hymn into SongViewModel.hymnState on a coroutine with no suspension point. It first
 * copies the three parts into the state, then looks up a string resource named by the first part
 * and stores its trimmed text. For hymn types MHB and fMHB it then splits hymnSubtitle into verses
 * at blank lines and writes a numbered version back; other types keep the plain text. Each step
 * reads the LiveData's latest value, so every update builds on the one before it.
 */
package app.guest.viewmodel;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.MutableLiveData;

import app.state.SongDetails;

import com.selretix.mcrp.activities.SongActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.SongActivityViewModel$getHymn$1", f = "SongActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class HymnLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongActivity activity;
    public final SongViewModel viewModel;
    // Must have at least three entries: index 0 is the resource name, and indexes 0 to 2 are all
    // copied into the state.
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
        return ((HymnLoadContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SongViewModel songViewModel = this.viewModel;
        MutableLiveData<SongDetails> mutableLiveData = songViewModel.hymnState;
        SongDetails songDetails = mutableLiveData.getValue();
        String[] parts = this.parts;
        SongDetails numbered = null;
        // A null state stays null, and every later copy is skipped because each one checks for
        // null first. The type check below then sees a null type and returns.
        mutableLiveData.setValue(songDetails != null ? SongDetails.copy(songDetails, parts[0], parts[1], null, parts[2], false, false, 52) : null);
        SongActivity songActivity = this.activity;
        // getIdentifier returns 0 when the given package has no string resource with this name,
        // and getString(0) then throws Resources.NotFoundException, which ends the coroutine.
        int identifier = songActivity.getResources().getIdentifier(parts[0], "string", "com.selretix.church");
        MutableLiveData<SongDetails> mutableLiveData2 = songViewModel.hymnState;
        SongDetails songDetails2 = mutableLiveData2.getValue();
        SongDetails withText;
        if (songDetails2 != null) {
            String string = songActivity.getResources().getString(identifier);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            withText = SongDetails.copy(songDetails2, null, null, StringsKt.trim((CharSequence) string).toString(), null, false, false, 59);
        } else {
            withText = null;
        }
        mutableLiveData2.setValue(withText);
        SongDetails songDetails3 = mutableLiveData2.getValue();
        String message = "HYMN\nhymnSubT: " + (songDetails3 != null ? songDetails3.hymnSubtitle : null);
        System.out.println((Object) message);
        SongDetails songDetails4 = mutableLiveData2.getValue();
        // Only MHB and fMHB go on to verse numbering. Any other type, including a null state or a
        // null type, returns with the trimmed text as stored.
        if (!Intrinsics.areEqual(songDetails4 != null ? songDetails4.hymnType : null, "MHB")) {
            SongDetails songDetails5 = mutableLiveData2.getValue();
            if (!Intrinsics.areEqual(songDetails5 != null ? songDetails5.hymnType : null, "fMHB")) {
                return Unit.INSTANCE;
            }
        }
        SongDetails songDetails6 = mutableLiveData2.getValue();
        String text;
        String[] verses;
        // A null hymnSubtitle leaves verses null, so range stays null and the checkNotNull below
        // throws instead of producing an empty list.
        if (songDetails6 != null && (text = songDetails6.hymnSubtitle) != null) {
            Pattern pattern = Pattern.compile("\n\n");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            StringsKt.requireNonNegativeLimit(0);
            // The split keeps every piece, even empty ones after a separator. For example,
            // "A\n\nB\n\n" gives A, B and an empty last piece. Text with no blank line becomes a
            // single piece.
            Matcher matcher = pattern.matcher(text);
            List lines;
            if (!matcher.find()) {
                lines = CollectionsKt.listOf(text.toString());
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
            Collection kept = CollectionsKt.emptyList();
            // Scanning backwards, the first non-empty piece sets how many pieces to keep, and the
            // list stays empty if every piece is empty. In the example, A, B and an empty piece
            // keep A and B.
            if (!lines.isEmpty()) {
                ListIterator iterator = lines.listIterator(lines.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        kept = CollectionsKt.take(lines, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            verses = (String[]) kept.toArray(new String[0]);
        } else {
            verses = null;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        IntProgression range;
        if (verses != null) {
            range = new IntRange(0, ArraysKt.getLastIndex(verses));
        } else {
            range = null;
        }
        Intrinsics.checkNotNull(range);
        // Each verse is numbered from 1 and followed by a blank line, so A and B become "1.
        // A\n\n2. B\n\n". An empty verse array makes the range 0 to -1 and skips the loop.
        int index = range.getFirst();
        int last = range.getLast();
        if (index <= last) {
            while (true) {
                int number = index + 1;
                spannableStringBuilder.append(number + ". " + verses[index] + "\n\n");
                if (index == last) {
                    break;
                }
                index = number;
            }
        }
        SongDetails songDetails7 = mutableLiveData2.getValue();
        if (songDetails7 != null) {
            String joined = spannableStringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(joined, "toString(...)");
            // The numbered text goes into the same copy position, with the same mask, that the
            // resource text used. With no verses it becomes an empty string.
            numbered = SongDetails.copy(songDetails7, null, null, joined, null, false, false, 59);
        }
        mutableLiveData2.setValue(numbered);
        return Unit.INSTANCE;
    }
}

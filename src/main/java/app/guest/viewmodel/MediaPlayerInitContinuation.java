/*
 * Starts looping music for a song from the app's assets on a coroutine with no suspension point.
 * It tries the file name with .mp3, then .midi, then .mid, and moves on only when opening the
 * asset throws FileNotFoundException. The first asset found is loaded into a new MediaPlayer and
 * started. The player is then stored in SongViewModel.mediaPlayer, and hymnState gets a copy whose
 * boolean argument is true; releasePlayer later reverses both. If none of the three assets opens,
 * the error is printed and a toast tells the user the audio is unavailable.
 */
package app.guest.viewmodel;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.state.SongDetails;

import java.io.FileNotFoundException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.selretix.mcrp.activities.view_models.SongActivityViewModel$initializeMediaPlayer$1", f = "SongActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class MediaPlayerInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongViewModel viewModel;
    public final Context context;
    // Asset path without an extension; the three extensions are appended in turn.
    public final String fileName;

    public MediaPlayerInitContinuation(SongViewModel songViewModel, Context context, String str, Continuation<? super MediaPlayerInitContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = songViewModel;
        this.context = context;
        this.fileName = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MediaPlayerInitContinuation(this.viewModel, this.context, this.fileName, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MediaPlayerInitContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable other than the handled FileNotFoundException, such as an IOException from
        // setDataSource or prepare, leaves through rethrow and fails the coroutine.
        try {
            String fileName = this.fileName;
            Context context = this.context;
            SongViewModel songViewModel = this.viewModel;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            // try the .mp3 asset first, then .midi, then .mid
            try {
                // openFd throws FileNotFoundException when the asset cannot be opened as a
                // descriptor, for instance when no asset has this name, and that sends control to
                // the .midi attempt.
                AssetFileDescriptor descriptor = context.getAssets().openFd(fileName + ".mp3");
                MediaPlayer player = new MediaPlayer();
                Intrinsics.checkNotNullExpressionValue(descriptor, "openFd(...)");
                // The offset and length limit playback to this asset's bytes within the file the
                // descriptor refers to. The descriptor is closed once the data source is set,
                // before prepare runs.
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                        descriptor.getLength());
                descriptor.close();
                // Usage media and content type music tell the system's audio handling that this
                // stream is music playback.
                player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                // prepare loads synchronously, so the player is ready for start two lines later.
                // Looping is set before start so that playback repeats from the first pass.
                player.prepare();
                player.setLooping(true);
                player.start();
                MutableLiveData<SongDetails> mutableLiveData = songViewModel.hymnState;
                SongDetails songDetails = mutableLiveData.getValue();
                mutableLiveData.setValue(songDetails != null ? SongDetails.copy(songDetails, null, null, null, null, true, false, 47) : null);
                // The player is stored only after start returns, so a failure above leaves the
                // field as it was.
                songViewModel.mediaPlayer = player;
            } catch (FileNotFoundException e1) {
                try {
                    // Same steps as the .mp3 branch, reached only when that asset failed to open.
                    AssetFileDescriptor descriptor = context.getAssets().openFd(fileName + ".midi");
                    MediaPlayer player = new MediaPlayer();
                    Intrinsics.checkNotNullExpressionValue(descriptor, "openFd(...)");
                    player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                            descriptor.getLength());
                    descriptor.close();
                    player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                    player.prepare();
                    player.setLooping(true);
                    player.start();
                    MutableLiveData<SongDetails> mutableLiveData = songViewModel.hymnState;
                    SongDetails songDetails = mutableLiveData.getValue();
                    mutableLiveData.setValue(songDetails != null ? SongDetails.copy(songDetails, null, null, null, null, true, false, 47) : null);
                    songViewModel.mediaPlayer = player;
                } catch (FileNotFoundException e2) {
                    try {
                        // Last attempt; its FileNotFoundException is the one reported to the user.
                        AssetFileDescriptor descriptor = context.getAssets().openFd(fileName + ".mid");
                        MediaPlayer player = new MediaPlayer();
                        Intrinsics.checkNotNullExpressionValue(descriptor, "openFd(...)");
                        player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                descriptor.getLength());
                        descriptor.close();
                        player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                        player.prepare();
                        player.setLooping(true);
                        player.start();
                        MutableLiveData<SongDetails> mutableLiveData = songViewModel.hymnState;
                        SongDetails songDetails = mutableLiveData.getValue();
                        mutableLiveData.setValue(songDetails != null ? SongDetails.copy(songDetails, null, null, null, null, true, false, 47) : null);
                        songViewModel.mediaPlayer = player;
                    } catch (FileNotFoundException e3) {
                        e3.printStackTrace();
                        // The toast uses the context passed in. The state and the mediaPlayer
                        // field stay unchanged.
                        Toast.makeText(context, "Unavailable at the moment \u2639\ufe0f", Toast.LENGTH_LONG).show();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any other exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

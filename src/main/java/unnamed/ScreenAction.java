/*
 * Packs several screen callbacks into one Function0 and picks one by kind: finishing a task to
 * unlock a kit, unlocking a loop, toggling drum recording and navigating afterward, sharing or
 * closing a renamed recording, and launching a background job. Four untyped slots carry each
 * case's inputs and are cast inside invoke, so the caller must supply the types that the chosen
 * case expects or get a ClassCastException. Every case returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.core.audio.DrumEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenAction implements Function0<Object> {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ScreenAction(final Object obj, final Object obj2, final Object obj3, final Object obj4, final int i) {
    this.kind = i;
    this.first = obj;
    // The second argument goes to third and the third to second, so each case reads third as the
    // caller's second argument.
    this.third = obj2;
    this.second = obj3;
    this.fourth = obj4;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 1:
        TaskKey taskKey = (TaskKey) this.first;
        KitDescriptor kitDescriptor = (KitDescriptor) this.third;
        ComposeState mutableFlag = (ComposeState) this.second;
        Navigator analytics2 = (Navigator) this.fourth;
        SharedPreferences sharedPreferences = TaskPrefs.prefs;
        String completedKey = taskKey.id;
        String kitId = kitDescriptor.id;
        // Throws NullPointerException on a null kit id before any state changes.
        kitId.getClass();
        MutableStateFlow<Set<String>> completedTaskKeys = TaskPrefs.completedTaskKeys;
        // plus returns a new set, so the flow gets a fresh value; adding a key that is already
        // present leaves the contents unchanged.
        completedTaskKeys.setValue(SetsKt.plus(completedTaskKeys.getValue(), completedKey));
        MutableStateFlow<Set<String>> unlockedKits = TaskPrefs.unlockedKitsByTask;
        unlockedKits.setValue(SetsKt.plus(unlockedKits.getValue(), kitId));
        SharedPreferences sharedPreferences2 = TaskPrefs.prefs;
        // Both flows are already updated when this check runs, so an unset prefs throws after the
        // in-memory sets have changed.
        if (sharedPreferences2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("prefs");
          throw null;
        }
        // Both sets go through one editor, and apply commits them in memory at once and writes
        // them to disk asynchronously.
        sharedPreferences2.edit().putStringSet("completed_task_keys", (Set) completedTaskKeys.getValue()).putStringSet("unlocked_kits_by_task", (Set) unlockedKits.getValue()).apply();
        mutableFlag.setValue(null);
        KitsUiKt.persistKitSelection(analytics2, kitDescriptor);
        return Unit.INSTANCE;
      case 3:
        KitViewModel kitViewModel = (KitViewModel) this.first;
        Activity activity = (Activity) this.third;
        Navigator recordingAnalytics = (Navigator) this.second;
        // This flag is read once, before the toggle, and it alone decides the hide, navigate and
        // show steps at the end.
        boolean booleanValue = ((Boolean) ((ComposeState) this.fourth).getValue()).booleanValue();
        DrumEngine drumEngine = kitViewModel.drumEngine;
        MutableStateFlow<Boolean> stateFlow = kitViewModel.recordingStateFlow;
        // When recording is on, this stops recording, stops backing and cancels the pending job if
        // backing is on, and clears ProFlags.enabled; when recording is off, it starts a new
        // recording.
        if (((Boolean) stateFlow.getValue()).booleanValue()) {
          MutableStateFlow<Boolean> stateFlow2 = kitViewModel.backingStateFlow;
          if (((Boolean) stateFlow.getValue()).booleanValue()) {
            drumEngine.stopRecording();
            Boolean bool2 = Boolean.FALSE;
            stateFlow.setValue(bool2);
            if (((Boolean) stateFlow2.getValue()).booleanValue()) {
              drumEngine.stopBacking();
              stateFlow2.setValue(bool2);
              kitViewModel.cancelPendingJob();
            }
            if (((Boolean) ProFlags.enabled.getValue()).booleanValue()) {
              MutableStateFlow<Boolean> enabledFlow = ProFlags.enabled;
              enabledFlow.getClass();
              enabledFlow.setValue(bool2);
            }
          }
        } else if (kitViewModel.audioStarted && !((Boolean) stateFlow.getValue()).booleanValue()) {
          Context context = kitViewModel.getContext();
          context.getClass();
          File filesDir2 = context.getFilesDir();
          File dir = new File(filesDir2, "recordings");
          // The result of mkdirs is not checked, and startRecording still receives the path if the
          // directory could not be made.
          dir.mkdirs();
          Locale locale = Locale.US;
          String fileName = "rec_" + new SimpleDateFormat("", locale).format(new Date()) + ".wav";
          File file = new File(dir, fileName);
          String absolutePath = file.getAbsolutePath();
          absolutePath.getClass();
          // Path and flag are set only when the engine reports success, so a failed start leaves
          // the state not recording and keeps any earlier path.
          if (drumEngine.startRecording(absolutePath)) {
            kitViewModel.recordingPath = file.getAbsolutePath();
            stateFlow.setValue(Boolean.TRUE);
          }
        }
        if (!booleanValue && activity != null) {
          ActivityNav.hide(activity, "");
        }
        // A missing path, or a file that no longer exists, yields no name, and then neither
        // navigation nor show happens; a file rec_X.wav gives the route recording_done/rec_X.wav.
        if (booleanValue) {
          String recordingPath = kitViewModel.recordingPath;
          String name = null;
          if (recordingPath != null) {
            File file2 = new File(recordingPath);
            if (!file2.exists()) {
              file2 = null;
            }
            if (file2 != null) {
              name = file2.getName();
            }
          }
          if (name != null) {
            Navigator.navigate(recordingAnalytics, "recording_done/".concat(name));
            if (activity != null) {
              ActivityNav.show(activity, "", null);
            }
          }
        }
        return Unit.INSTANCE;
      case 6:
        Context context2 = (Context) this.first;
        // The recording file is renamed first, and the file it returns is the one shared.
        File localFile = LessonsUi.renameRecordingFile((RecordingPlayer) this.third, (ComposeState) this.second, (ComposeState) this.fourth);
        try {
          // The authority is the package name plus ".fileprovider", which must match a provider
          // declared by the app, or getUriForFile throws.
          Uri uriForFile = FileProvider.getUriForFile(context2, context2.getPackageName() + ".fileprovider", localFile);
          Intent intent2 = new Intent("android.intent.action.SEND");
          intent2.setType("audio/x-wav");
          intent2.putExtra("android.intent.extra.STREAM", uriForFile);
          // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
          // content URI.
          intent2.addFlags(1);
          context2.startActivity(Intent.createChooser(intent2, context2.getString(R.string.rec_share_chooser)));
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
      case 7:
        Navigator exitAnalytics = (Navigator) this.first;
        // Renames the recording the same way as the share case, then flushes the navigator,
        // without sharing.
        LessonsUi.renameRecordingFile((RecordingPlayer) this.third, (ComposeState) this.second, (ComposeState) this.fourth);
        exitAnalytics.flush();
        return Unit.INSTANCE;
      case 2:
        LoopInfo loopInfo = (LoopInfo) this.first;
        ComposeState unlockFlag = (ComposeState) this.third;
        UnlockTarget unlockTarget2 = (UnlockTarget) this.second;
        Navigator loopAnalytics = (Navigator) this.fourth;
        SharedPreferences sharedPreferences3 = LoopPrefs.prefs;
        String loopId = loopInfo.id;
        // The unlock is recorded before the analytics event and the selection, so the chosen loop
        // is already unlocked when selectLoop runs.
        LoopPrefs.markUnlocked(loopId);
        loopId.getClass();
        Map params = Collections.singletonMap("loop_id", loopId);
        params.getClass();
        Analytics.logEvent("loop_unlocked_by_ad", params);
        // The flag is cleared before the loop is selected.
        unlockFlag.setValue(null);
        MusicScreenKt.selectLoop(unlockTarget2, loopAnalytics, loopInfo);
        return Unit.INSTANCE;
      // Every kind except 1, 2, 3, 6 and 7 lands here, including kind 0.
      default:
        kotlinx.coroutines.CoroutineScope coroutineScopeRef = (kotlinx.coroutines.CoroutineScope) this.first;
        ComposeState busyFlag = (ComposeState) this.third;
        Context context3 = (Context) this.second;
        ComposeState resultFlag = (ComposeState) this.fourth;
        // Busy is set before launching, so it reads true at once; LaunchJob receives both flags
        // and the context.
        busyFlag.setValue(Boolean.TRUE);
        LaunchJob launchJob3 = new LaunchJob(context3, busyFlag, resultFlag, null, 3);
        // Launches with an empty extra context and default start, so the job runs in the scope's
        // own context and is scheduled right away.
        kotlinx.coroutines.BuildersKt.launch(coroutineScopeRef, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, launchJob3);
        return Unit.INSTANCE;
    }
  }


}

package unnamed;

/**
 * Switch cases of ScreenAction.invoke that are app code of screens and features not in the build
 * yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of the
 * build until their issue brings each case back into ScreenAction.java.
 */
final class ScreenActionPending {
    Object invoke() {
        switch (selector) {
        return jw5.a;
      case 3:
        KitViewModel kitViewModel = (KitViewModel) this.first;
        Activity activity = (Activity) this.third;
        Analytics2 recordingAnalytics = (Analytics2) this.second;
        boolean booleanValue = ((Boolean) ((ReadonlyFlag) this.fourth).getValue()).booleanValue();
        DrumEngine drumEngine = kitViewModel.drumEngine;
        lc5 stateFlow = kitViewModel.metronomeStateFlow;
        if (((Boolean) stateFlow.getValue()).booleanValue()) {
          lc5 stateFlow2 = kitViewModel.backingFlow;
          if (((Boolean) stateFlow.getValue()).booleanValue()) {
            drumEngine.stopRecording();
            Boolean bool2 = Boolean.FALSE;
            stateFlow.j(null, bool2);
            if (((Boolean) stateFlow2.getValue()).booleanValue()) {
              drumEngine.stopBacking();
              stateFlow2.j(null, bool2);
              kitViewModel.cancelPendingJob();
            }
            if (((Boolean) ProFlags.enabled.getValue()).booleanValue()) {
              lc5 enabledFlow = ProFlags.enabled;
              enabledFlow.getClass();
              enabledFlow.j(null, bool2);
            }
          }
        } else if (kitViewModel.audioStarted && !((Boolean) stateFlow.getValue()).booleanValue()) {
          Context context = kitViewModel.appContext;
          context.getClass();
          File filesDir2 = context.getFilesDir();
          File dir = new File(filesDir2, "recordings");
          dir.mkdirs();
          Locale locale = Locale.US;
          String fileName = eb6.k("rec_", new SimpleDateFormat("", locale).format(new Date()), ".wav");
          File file = new File(dir, fileName);
          String absolutePath = file.getAbsolutePath();
          absolutePath.getClass();
          if (drumEngine.startRecording(absolutePath)) {
            kitViewModel.pendingKitId = file.getAbsolutePath();
            stateFlow.j(null, Boolean.TRUE);
          }
        }
        if (!booleanValue && activity != null) {
          ActivityNav.hide(activity, "");
        }
        if (booleanValue) {
          String recordingPath = kitViewModel.pendingKitId;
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
            Analytics2.track(recordingAnalytics, "recording_done/".concat(name));
            if (activity != null) {
              ActivityNav.show(activity, "", null);
            }
          }
        }
        return jw5.a;
      case 4:
        Activity activity2 = (Activity) this.first;
        MutableFlag dialogFlag = (MutableFlag) this.third;
        LoopInfo loopInfo2 = (LoopInfo) this.second;
        Analytics2 adAnalytics = (Analytics2) this.fourth;
        dialogFlag.setValue(Boolean.FALSE);
        if (activity2 != null) {
          ConcurrentHashMap adCache = AdGate.cache;
          AdGate.show(activity2, "", new ai(26, loopInfo2, adAnalytics), null, 24);
        }
        return jw5.a;
      case 5:
        ReadonlyFlag unlockedFlag = (MutableFlag) this.first;
        LoopInfo loopInfo3 = (LoopInfo) this.third;
        Analytics2 navAnalytics = (Analytics2) this.second;
        MutableFlag promptFlag = (MutableFlag) this.fourth;
        if (((Boolean) unlockedFlag.getValue()).booleanValue()) {
          Routing.navigate(loopInfo3, navAnalytics);
        } else {
          promptFlag.setValue(Boolean.TRUE);
        }
        return jw5.a;
      case 6:
        Context context2 = (Context) this.first;
        File localFile = LessonsUi.renameRecordingFile((RecordingMeta) this.third, (MutableFlag) this.second, (MutableFlag) this.fourth);
        try {
          Uri uriForFile = FileProvider.d(context2, context2.getPackageName() + ".fileprovider", localFile);
          Intent intent2 = new Intent("android.intent.action.SEND");
          intent2.setType("audio/x-wav");
          intent2.putExtra("android.intent.extra.STREAM", uriForFile);
          intent2.addFlags(1);
          context2.startActivity(Intent.createChooser(intent2, context2.getString(R.string.rec_share_chooser)));
        } catch (Throwable unused) {
        }
        return jw5.a;
      case 7:
        Analytics2 exitAnalytics = (Analytics2) this.first;
        LessonsUi.renameRecordingFile((RecordingMeta) this.third, (MutableFlag) this.second, (MutableFlag) this.fourth);
        exitAnalytics.flush();
        return jw5.a;
      default:
        CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.first;
        MutableFlag busyFlag = (MutableFlag) this.third;
        Context context3 = (Context) this.second;
        MutableFlag resultFlag = (MutableFlag) this.fourth;
        busyFlag.setValue(Boolean.TRUE);
        LaunchJob launchJob3 = new LaunchJob(context3, busyFlag, resultFlag, null, 3);
        CoroutineRunner.launch(coroutineScopeRef, null, launchJob3, 3);
        return jw5.a;
        }
    }
}

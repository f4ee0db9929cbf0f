// Stand-in for the device's HIDL service (dtvmanager V1_0): the device is not rebuilt. This one class keeps
// its state in memory and answers from what it was given; where nothing matches it returns an empty struct,
// as a HIDL service never hands back a null one. Bookings are held as received (GMT).
package vendor.konka.hardware.dtvmanager.V1_0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TimeZone;

public final class DtvManagerStandIn implements IDtvManager {

    static final DtvManagerStandIn INSTANCE = new DtvManagerStandIn();

    private static final String REC_DIR = "PVR";
    private static final int SCHTYPE_PLAY = 1;
    private static final int MAX_TIMERS = 32; // as SWBooking.MAX_BOOKING_NUM
    private static final Comparator<HSubforProg_t> BY_START = Comparator.comparingLong(DtvManagerStandIn::start);

    private final HashMap<String, ArrayList<HPVR_RecFile_t>> mFiles = new HashMap<>();
    private String mRecPath; // where the running recording goes; null when none runs
    private int mRecCount;
    private HPVR_RecFile_t mPlaying;
    private int mCurTime;
    private int mSpeed;
    private boolean mTimeshift;
    private final HProg_AudDB_t mAudio = new HProg_AudDB_t();
    private int mAudioIndex = -1;
    private final ArrayList<HSubforProg_t> mTimers = new ArrayList<>();
    private IDtvManagerCallback mCallback;

    private DtvManagerStandIn() {
    }

    /** Plays the device raising an event: it goes to the callback that was set, if any. */
    public void sendEvent(int from, int p0, int p1, int p2, int p3, int p4) {
        if (mCallback != null) {
            mCallback.onEvent(from, p0, p1, p2, p3, p4);
        }
    }

    @Override
    public void HIDL_SetCallback(IDtvManagerCallback callback) {
        mCallback = callback;
    }

    @Override
    public int HIDL_PVR_StartRecord(int recTime) {
        return HIDL_PVR_StartRecordEx(recTime, "");
    }

    @Override
    public int HIDL_PVR_StartRecordEx(int recTime, String recPath) {
        if (mRecPath != null) {
            return -1;
        }
        mRecPath = recPath;
        return 0;
    }

    @Override
    public int HIDL_PVR_StopRecord() {
        if (mRecPath == null) {
            return -1;
        }
        HPVR_RecFile_t file = new HPVR_RecFile_t();
        file.name = "REC" + (++mRecCount) + ".ts";
        files(mRecPath).add(file);
        mRecPath = null;
        return 0;
    }

    @Override
    public int HIDL_PVR_GetRecordFileNum(String recPath) {
        return files(recPath).size();
    }

    @Override
    public ArrayList<HPVR_RecFile_t> HIDL_PVR_GetRecordFileList(String recPath, int offset, int nums) {
        ArrayList<HPVR_RecFile_t> files = files(recPath);
        int from = Math.min(Math.max(offset, 0), files.size());
        int to = (int) Math.min(files.size(), Math.max(from, (long) from + nums));
        return new ArrayList<>(files.subList(from, to));
    }

    @Override
    public String HIDL_PVR_GetRecordDirName() {
        return REC_DIR;
    }

    @Override
    public int HIDL_PVR_StartPlay(String recPath, String filename, int loop) {
        HPVR_RecFile_t file = find(recPath, filename);
        if (file == null) {
            return -1;
        }
        mPlaying = file;
        mCurTime = 0;
        mSpeed = 1;
        return 0;
    }

    @Override
    public int HIDL_PVR_StopPlay() {
        if (mPlaying == null) {
            return -1;
        }
        mPlaying = null;
        return 0;
    }

    @Override
    public int HIDL_PVR_TimeshiftBegin() {
        if (mTimeshift) {
            return -1;
        }
        mTimeshift = true;
        return 0;
    }

    @Override
    public int HIDL_PVR_TimeshiftStop() {
        if (!mTimeshift) {
            return -1;
        }
        mTimeshift = false;
        return 0;
    }

    @Override
    public HPVR_Progress_t HIDL_PVR_GetPlayProgress() {
        HPVR_Progress_t progress = new HPVR_Progress_t();
        if (mPlaying != null) {
            progress.curtime = mCurTime;
            progress.speed = mSpeed;
        }
        return progress;
    }

    @Override
    public int HIDL_PVR_PlaySeek(int time_ms) {
        if (mPlaying == null || time_ms < 0) {
            return -1;
        }
        mCurTime = time_ms;
        return 0;
    }

    @Override
    public int HIDL_PVR_SetPlaySpeed(int speed) {
        if (mPlaying == null) {
            return -1;
        }
        mSpeed = speed;
        return 0;
    }

    @Override
    public int HIDL_PVR_PlayPause() {
        return HIDL_PVR_SetPlaySpeed(0);
    }

    @Override
    public int HIDL_PVR_PlayResume() {
        return HIDL_PVR_SetPlaySpeed(1);
    }

    @Override
    public int HIDL_PVR_LockRecordFile(String recPath, String filename, int islock) {
        HPVR_RecFile_t file = find(recPath, filename);
        if (file == null) {
            return -1;
        }
        file.lock = islock;
        return 0;
    }

    @Override
    public HProg_AudDB_t HIDL_PVR_GetAudioList() {
        HProg_AudDB_t list = new HProg_AudDB_t();
        list.audpid.addAll(mAudio.audpid);
        list.audtype.addAll(mAudio.audtype);
        return list;
    }

    @Override
    public int HIDL_PVR_GetCurrAudioIndex() {
        return mAudioIndex;
    }

    @Override
    public int HIDL_PVR_SetAudioPid(int audpid, int audiotype) {
        mAudioIndex = mAudio.audpid.indexOf(audpid);
        if (mAudioIndex < 0) {
            mAudioIndex = mAudio.audpid.size();
            mAudio.audpid.add(audpid);
            mAudio.audtype.add(audiotype);
        }
        return 0;
    }

    @Override
    public int HIDL_PVR_InjectSubTTXAudio(String recPath, String filename) {
        return find(recPath, filename) == null ? -1 : 0;
    }

    @Override
    public int HIDL_Booking_GetTimerNum() {
        return mTimers.size();
    }

    @Override
    public HSubforProg_t HIDL_Booking_GetTimerInfo(int progIdx) {
        return progIdx >= 0 && progIdx < mTimers.size() ? mTimers.get(progIdx) : new HSubforProg_t();
    }

    @Override
    public int HIDL_Booking_AddTimer(HSubforProg_t prog) {
        if (mTimers.size() >= MAX_TIMERS) {
            return -1;
        }
        mTimers.add(prog);
        return 0;
    }

    @Override
    public int HIDL_Booking_ReplaceTimer(HSubforProg_t oldProg, HSubforProg_t newProg) {
        int index = indexOf(key(oldProg));
        if (index < 0) {
            return -1;
        }
        mTimers.set(index, newProg);
        return 0;
    }

    @Override
    public int HIDL_Booking_DeleteTimer(HSubforProg_t prog) {
        return remove(key(prog));
    }

    @Override
    public HSubforProg_t HIDL_Booking_ProgIsBooked(int sat, int tsid, int servid, int eventid) {
        for (HSubforProg_t timer : mTimers) {
            if (timer.sat == sat && timer.tsid == tsid && timer.servid == servid && timer.eventid == eventid) {
                return timer;
            }
        }
        return new HSubforProg_t();
    }

    @Override
    public int HIDL_Booking_UpdateDBase(int progDBase) {
        return 0;
    }

    /** Another stored booking whose [start, start + lasttime seconds) overlaps the given one's. */
    @Override
    public HSubforProg_t HIDL_Booking_ConflictCheck(HSubforProg_t prog, int bookType) {
        long start = start(prog);
        for (HSubforProg_t timer : mTimers) {
            if (!key(timer).equals(key(prog)) && start(timer) < start + prog.lasttime
                    && start < start(timer) + timer.lasttime) {
                return timer;
            }
        }
        return new HSubforProg_t();
    }

    @Override
    public int HIDL_Booking_CancelPlayTimer(int bookType, HForplayprog_t playprog) {
        return remove(key(playprog.sat, playprog.tsid, playprog.servid, playprog.eventid, playprog.year,
                playprog.month, playprog.day, playprog.hour, playprog.minute, playprog.second));
    }

    @Override
    public HSubforProg_t HIDL_Booking_GetReadyTimerInfo() {
        return mTimers.stream().min(BY_START).orElseGet(HSubforProg_t::new);
    }

    @Override
    public HForplayprog_t HIDL_Booking_GetCurrPlayTimerInfo() {
        HForplayprog_t play = new HForplayprog_t();
        mTimers.stream().filter(timer -> timer.schtype == SCHTYPE_PLAY).min(BY_START).ifPresent(timer -> {
            play.used = timer.used;
            play.type = timer.type;
            play.schtype = timer.schtype;
            play.sat = timer.sat;
            play.tsid = timer.tsid;
            play.servid = timer.servid;
            play.eventid = timer.eventid;
            play.refservid = timer.refservid;
            play.refeventid = timer.refeventid;
            play.lasttime = timer.lasttime;
            play.weekday = timer.weekday;
            play.markiddate = timer.markiddate;
            play.markidtime = timer.markidtime;
            play.year = timer.year;
            play.month = timer.month;
            play.day = timer.day;
            play.hour = timer.hour;
            play.minute = timer.minute;
            play.second = timer.second;
        });
        return play;
    }

    private ArrayList<HPVR_RecFile_t> files(String recPath) {
        return mFiles.computeIfAbsent(recPath, path -> new ArrayList<>());
    }

    private HPVR_RecFile_t find(String recPath, String filename) {
        for (HPVR_RecFile_t file : files(recPath)) {
            if (file.name.equals(filename)) {
                return file;
            }
        }
        return null;
    }

    /** A booking is known by its sat, tsid, servid, eventid and start time. */
    private static String key(HSubforProg_t prog) {
        return key(prog.sat, prog.tsid, prog.servid, prog.eventid, prog.year, prog.month, prog.day, prog.hour,
                prog.minute, prog.second);
    }

    private static String key(int... fields) {
        return Arrays.toString(fields);
    }

    private int indexOf(String key) {
        for (int i = 0; i < mTimers.size(); i++) {
            if (key(mTimers.get(i)).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private int remove(String key) {
        int index = indexOf(key);
        if (index < 0) {
            return -1;
        }
        mTimers.remove(index);
        return 0;
    }

    /** Start in seconds since the epoch; the fields are GMT wall-clock time, month 1 to 12. */
    private static long start(HSubforProg_t prog) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.clear();
        calendar.set(prog.year, prog.month - 1, prog.day, prog.hour, prog.minute, prog.second);
        return calendar.getTimeInMillis() / 1000;
    }
}

/*
 * Forwards recorder requests to the DTV hardware service returned by DTVService.getService():
 * recording, playback of recorded files, timeshift, seek, speed, pause and resume, file locking
 * and audio-track selection. CreateInstance lazily creates one shared instance, which has no
 * fields of its own, so every call goes straight through to the service. Each method makes one
 * HIDL call, logs its arguments and result under TAG plus the method name, and returns the
 * service's answer unchanged. A RemoteException from the binder is caught and becomes -1 for int
 * results or null for object results.
 */
package com.sw.dvblib;

import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

import vendor.konka.hardware.dtvmanager.V1_0.HPVR_Progress_t;
import vendor.konka.hardware.dtvmanager.V1_0.HPVR_RecFile_t;
import vendor.konka.hardware.dtvmanager.V1_0.HProg_AudDB_t;

public class DJAPVR {

    /**
     * Holds the lazily created singleton. The synchronized static methods CreateInstance and
     * Destory write it, and both lock on the class.
     */
    private static DJAPVR INSTANCE = null;
    private static final String TAG = "framework_DJAPVR_";

    /**
     * Builds the instance on the first call and returns that same one afterwards. It is
     * synchronized so that two threads racing past the null check cannot each create an object.
     */
    public static synchronized DJAPVR CreateInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DJAPVR();
        }
        return INSTANCE;
    }

    private DJAPVR() {

    }

    /**
     * Only drops the static reference, so the next CreateInstance or GetInstance builds a fresh
     * object. References already handed out keep working, because the class holds no state.
     */
    public static synchronized void Destory() {
        INSTANCE = null;
    }

    /**
     * Delegates to CreateInstance, so it has the same lazy creation and locking.
     */
    public static DJAPVR GetInstance() {
        return CreateInstance();
    }

    //----------------------------------------------------------------
    // 录制播放相关

    /**
     * 开始一个简易录制
     *
     * @param recTime 延时
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int startRecord(int recTime) {

        int result = 0;

        try {
            // The delay is forwarded with no range check in this class, and the service's code is
            // returned untouched.
            result = DTVService.getService().HIDL_PVR_StartRecord(recTime);
            Log.i(TAG + "startRecord", "delay=" + recTime + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 增强型开始录制（支持分区）
     *
     * @param recTime 延时
     * @param recPath 录制文件存放在哪一个分区上(which storage)。例如"/mnt/sdb1"
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int startRecordEx(int recTime, String recPath) {

        int result = 0;
        // A null partition is sent as an empty string, so this argument never reaches the binder
        // call as null.
        if (null == recPath)
            recPath = "";

        try {
            result = DTVService.getService().HIDL_PVR_StartRecordEx(recTime, recPath);
            Log.i(TAG + "startRecordEx", "delay=" + recTime + " recPath=" + recPath + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 停止录制
     *
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int stopRecord() {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_StopRecord();
            Log.i(TAG + "stopRecord", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 取录制文件数目
     *
     * @param recPath 录制目录
     * @return < 0 error
     * =  0 录制文件数目为0
     * >0   录制文件的数目
     */
    public int getRecordFileNum(String recPath) {

        int result = 0;
        // This uses the same null-to-empty mapping as startRecordEx. A negative value comes either
        // from the service or from the -1 of a binder failure.
        if (null == recPath)
            recPath = "";

        try {
            result = DTVService.getService().HIDL_PVR_GetRecordFileNum(recPath);
            Log.i(TAG + "getRecordFileNum", "path=" + recPath + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 获取录制文件列表
     *
     * @param recPath 录制目录
     * @param offset  偏移。例如，从第offset个文件开始取
     * @param nums    取多少个文件
     * @return 录制文件数组 ArrayList<HPVR_RecFile_t>
     * 可能返回null，表示错误
     */
    public ArrayList<HPVR_RecFile_t> getRecordFileList(String recPath, int offset, int nums) {

        // A null directory becomes an empty string. offset and nums are passed on unchecked, so
        // the caller does any paging; with nums 10, offset 0 and then offset 10 ask for the first
        // two pages of ten.
        if (null == recPath)
            recPath = "";

        try {
            ArrayList<HPVR_RecFile_t> filelist = DTVService.getService().HIDL_PVR_GetRecordFileList(recPath, offset, nums);
            // String concatenation logs the list through ArrayList.toString and each element's
            // toString; a null list prints as "null".
            Log.i(TAG + "getRecordFileList", "path=" + recPath + ", begin=" + offset + ", limit=" + nums + " . filelist = " + filelist);
            return filelist;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 取录制目录名
     *
     * @return 录制目录名，出错返回null
     */
    public String getRecordDirName() {

        try {
            String dirname = DTVService.getService().HIDL_PVR_GetRecordDirName();
            Log.i(TAG + "getRecordDirName", " dirName = " + dirname);
            return dirname;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 开始播放
     *
     * @param recPath  录制目录
     * @param filename 录制文件名
     * @param loop     是否循环播放
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int startPlay(String recPath, String filename, int loop) {

        // Null arguments are rejected before any binder call, each with its own code. A missing
        // directory gives -2 and a missing file name gives -3, so both can be told apart from the
        // -1 of a binder failure.
        if (null == recPath)
            return -2;

        if (null == filename)
            return -3;

        int result = 0;
        try {
            result = DTVService.getService().HIDL_PVR_StartPlay(recPath, filename, loop);
            Log.i(TAG + "startPlay", "path=" + recPath + ", fname=" + filename + " loop=" + loop + ". result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 停止播放
     *
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int stopPlay() {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_StopPlay();
            Log.i(TAG + "stopPlay", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 开始时移
     *
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int beginTimeshift() {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_TimeshiftBegin();
            Log.i(TAG + "beginTimeshift", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 停止时移
     *
     * @return 结果
     * < 0 : error
     * = 0 : ok
     */
    public int stopTimeshift() {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_TimeshiftStop();
            Log.i(TAG + "stopTimeshift", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 查询当前播放进度
     *
     * @return 播放进度，出错返回null
     */
    public HPVR_Progress_t getPlayProgress() {

        HPVR_Progress_t progress;
        try {
            // progress is set only by the call. When it throws, null is returned instead, so
            // anyone polling progress must check for null.
            progress = DTVService.getService().HIDL_PVR_GetPlayProgress();
            Log.i(TAG + "getPlayProgress", "progress = " + progress);
            return progress;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Seeks to time_ms with no range check here. It returns the service code, or -1 when the
     * binder call throws.
     */
    public int playSeek(int time_ms) {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_PlaySeek(time_ms);
            Log.i(TAG + "playSeek", "time_ms=" + time_ms + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * speed is forwarded raw; this class does not check which values are accepted. A binder
     * failure yields -1.
     */
    public int setPlaySpeed(int speed) {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_SetPlaySpeed(speed);
            Log.i(TAG + "setPlaySpeed", "speed=" + speed + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * Pause and resume are two separate service calls, not a toggle. Each returns the service
     * code, or -1 on binder failure.
     */
    public int playPause() {

        int result = 0;

        try {
            result = DTVService.getService().HIDL_PVR_PlayPause();
            Log.i(TAG + "playPause", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    public int playResume() {

        int result = 0;
        try {
            result = DTVService.getService().HIDL_PVR_PlayResume();
            Log.i(TAG + "playResume", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * lock record file
     *
     * @param recPath  目录
     * @param filename 文件名
     * @param islock   lock flag
     */
    public int lockRecordFile(String recPath, String filename, int islock) {

        int result = 0;

        try {
            // Unlike startRecordEx and getRecordFileList, this method does not replace a null
            // recPath or filename. Both go to the service as passed, along with the int flag
            // islock.
            result = DTVService.getService().HIDL_PVR_LockRecordFile(recPath, filename, islock);
            Log.i(TAG + "lockRecordFile", "path:" + recPath + ", fname:" + filename + ", lock:" + islock + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * 查询录制文件的音轨数据
     *
     * @return HProg_AudDB_t
     * if return null: err
     * else: right
     */
    public HProg_AudDB_t getAudioList() {

        // Starts as null so the same variable covers the error path. The object from the service
        // is returned as received; this class makes no copy.
        HProg_AudDB_t audiolist = null;

        try {
            audiolist = DTVService.getService().HIDL_PVR_GetAudioList();
            Log.i(TAG + "getAudioList", "audioList = " + audiolist);
            return audiolist;
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }

    }

    /***
     * 获取当前音轨索引
     *  @return 当前音轨索引
     * <0 : error
     */
    public int getCurrAudioIndex() {

        int result = 0;

        try {
            // Any negative value means there is no valid index, whether the service reported it or
            // a binder failure produced -1.
            result = DTVService.getService().HIDL_PVR_GetCurrAudioIndex();
            Log.i(TAG + "getCurrAudioIndex", "result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }

    /**
     * set audioid
     *
     * @param audpid:     audio pid
     * @param audioType : audio type
     * @return error code: <0: error
     */
    public int setAudioPid(int audpid, int audioType) {

        int result = 0;

        try {
            // PID and type travel together in one call, and neither is checked against
            // getAudioList here.
            result = DTVService.getService().HIDL_PVR_SetAudioPid(audpid, audioType);
            Log.i(TAG + "setAudioPid", "audPID:" + audpid + ", audioType:" + audioType + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }


    /***
     * inject subtitle/teletext/audio
     * @param recPath: 例如 ： “/mnt/sdb1”
     * @param filename: file name
     * @return err
     * < 0 : error
     */
    public int injectSubTTXAudio(String recPath, String filename) {

        int result = 0;

        try {
            // As in lockRecordFile, both path arguments go through unchanged, null included. The
            // result is the service code, or -1 if the call throws.
            result = DTVService.getService().HIDL_PVR_InjectSubTTXAudio(recPath, filename);
            Log.i(TAG + "injectSubTTXAudio", "path:" + recPath + ", fname:" + filename + ", result = " + result);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }

    }


}

// Stand-in for the device's HIDL service (dtvmanager V1_0): not the device's code, only what dvblib calls.
package vendor.konka.hardware.dtvmanager.V1_0;

import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Unlike a generated HIDL interface, this does not extend android.hidl.base.V1_0.IBase, so it
 * lacks calls such as linkToDeath and interfaceChain.
 */
public interface IDtvManager {

    /** As a HIDL interface's getService() hands back the device's service: here the in-process stand-in. */
    static IDtvManager getService() throws RemoteException {
        return DtvManagerStandIn.INSTANCE;
    }

    void HIDL_SetCallback(IDtvManagerCallback callback) throws RemoteException;

    int HIDL_PVR_StartRecord(int recTime) throws RemoteException;
    int HIDL_PVR_StartRecordEx(int recTime, String recPath) throws RemoteException;
    int HIDL_PVR_StopRecord() throws RemoteException;
    int HIDL_PVR_GetRecordFileNum(String recPath) throws RemoteException;
    ArrayList<HPVR_RecFile_t> HIDL_PVR_GetRecordFileList(String recPath, int offset, int nums) throws RemoteException;
    String HIDL_PVR_GetRecordDirName() throws RemoteException;
    int HIDL_PVR_StartPlay(String recPath, String filename, int loop) throws RemoteException;
    int HIDL_PVR_StopPlay() throws RemoteException;
    int HIDL_PVR_TimeshiftBegin() throws RemoteException;
    int HIDL_PVR_TimeshiftStop() throws RemoteException;
    HPVR_Progress_t HIDL_PVR_GetPlayProgress() throws RemoteException;
    int HIDL_PVR_PlaySeek(int time_ms) throws RemoteException;
    int HIDL_PVR_SetPlaySpeed(int speed) throws RemoteException;
    int HIDL_PVR_PlayPause() throws RemoteException;
    int HIDL_PVR_PlayResume() throws RemoteException;
    int HIDL_PVR_LockRecordFile(String recPath, String filename, int islock) throws RemoteException;
    HProg_AudDB_t HIDL_PVR_GetAudioList() throws RemoteException;
    int HIDL_PVR_GetCurrAudioIndex() throws RemoteException;
    int HIDL_PVR_SetAudioPid(int audpid, int audiotype) throws RemoteException;
    int HIDL_PVR_InjectSubTTXAudio(String recPath, String filename) throws RemoteException;

    int HIDL_Booking_GetTimerNum() throws RemoteException;
    HSubforProg_t HIDL_Booking_GetTimerInfo(int progIdx) throws RemoteException;
    int HIDL_Booking_AddTimer(HSubforProg_t prog) throws RemoteException;
    int HIDL_Booking_ReplaceTimer(HSubforProg_t oldProg, HSubforProg_t newProg) throws RemoteException;
    int HIDL_Booking_DeleteTimer(HSubforProg_t prog) throws RemoteException;
    HSubforProg_t HIDL_Booking_ProgIsBooked(int sat, int tsid, int servid, int eventid) throws RemoteException;
    int HIDL_Booking_UpdateDBase(int progDBase) throws RemoteException;
    HSubforProg_t HIDL_Booking_ConflictCheck(HSubforProg_t prog, int bookType) throws RemoteException;
    int HIDL_Booking_CancelPlayTimer(int bookType, HForplayprog_t playprog) throws RemoteException;
    HSubforProg_t HIDL_Booking_GetReadyTimerInfo() throws RemoteException;
    HForplayprog_t HIDL_Booking_GetCurrPlayTimerInfo() throws RemoteException;
}

/*
 * Drives the DJAPVR singleton against the device service and checks recording, paging, playback
 * control, timeshift, locking, audio selection and injection by their return codes. The service
 * keeps its files and audio list for the whole run, so each test records into its own path and
 * asserts only what its own calls added.
 */
package com.sw.dvblib;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vendor.konka.hardware.dtvmanager.V1_0.HPVR_Progress_t;
import vendor.konka.hardware.dtvmanager.V1_0.HPVR_RecFile_t;
import vendor.konka.hardware.dtvmanager.V1_0.HProg_AudDB_t;

@RunWith(RobolectricTestRunner.class)
public class DJAPVRTest {

    private final DJAPVR pvr = DJAPVR.GetInstance();

    /** Records one program into recPath and gives its file name. */
    private String record(String recPath) {
        assertEquals(0, pvr.startRecordEx(0, recPath));
        assertEquals(0, pvr.stopRecord());
        ArrayList<HPVR_RecFile_t> files = pvr.getRecordFileList(recPath, 0, Integer.MAX_VALUE);
        return files.get(files.size() - 1).name;
    }

    @Test
    public void recordsCountsAndPagesPrograms() {
        String first = record("/mnt/sdb1");
        String second = record("/mnt/sdb1");
        assertEquals(2, pvr.getRecordFileNum("/mnt/sdb1"));
        // On a two-file list, offset 1 with 5 wanted starts at index 1 and is cut at the list's
        // end, leaving only the second recording.
        ArrayList<HPVR_RecFile_t> page = pvr.getRecordFileList("/mnt/sdb1", 1, 5);
        assertEquals(1, page.size());
        assertEquals(second, page.get(0).name);
        assertEquals(first, pvr.getRecordFileList("/mnt/sdb1", 0, 1).get(0).name);
        assertEquals("PVR", pvr.getRecordDirName());

        // a plain recording goes to the default path, which a null path reads
        int before = pvr.getRecordFileNum(null);
        assertEquals(0, pvr.startRecord(0));
        assertEquals(0, pvr.stopRecord());
        assertEquals(before + 1, pvr.getRecordFileNum(null));
    }

    @Test
    public void playsARecording() {
        String name = record("/mnt/play");
        // The service answers -1 for a file it cannot find, so these distinct codes show the null
        // path and null name are refused before it is asked.
        assertEquals(-2, pvr.startPlay(null, name, 0));
        assertEquals(-3, pvr.startPlay("/mnt/play", null, 0));
        assertEquals(0, pvr.startPlay("/mnt/play", name, 1));
        assertEquals(0, pvr.playPause());
        assertEquals(0, pvr.getPlayProgress().speed);
        assertEquals(0, pvr.playResume());
        assertEquals(0, pvr.playSeek(5000));
        assertEquals(0, pvr.setPlaySpeed(2));
        HPVR_Progress_t progress = pvr.getPlayProgress();
        assertEquals(5000, progress.curtime);
        assertEquals(2, progress.speed);
        assertEquals(0, pvr.stopPlay());
        // Nothing plays after the first stop.
        assertEquals(-1, pvr.stopPlay());
    }

    @Test
    public void timeshiftsLocksSelectsAudioAndInjects() {
        assertEquals(0, pvr.beginTimeshift());
        assertEquals(0, pvr.stopTimeshift());

        String name = record("/mnt/lock");
        assertEquals(0, pvr.lockRecordFile("/mnt/lock", name, 1));
        // Only this test records into /mnt/lock, so entry 0 is the locked file.
        assertEquals(1, pvr.getRecordFileList("/mnt/lock", 0, 1).get(0).lock);

        // A pid not yet listed is appended and selected, so 102 lands at index 1 and becomes the
        // current one.
        assertEquals(0, pvr.setAudioPid(101, 3));
        assertEquals(0, pvr.setAudioPid(102, 4));
        HProg_AudDB_t audio = pvr.getAudioList();
        assertEquals(Arrays.asList(101, 102), audio.audpid);
        assertEquals(Arrays.asList(3, 4), audio.audtype);
        assertEquals(1, pvr.getCurrAudioIndex());

        assertEquals(0, pvr.injectSubTTXAudio("/mnt/lock", name));
    }
}

package com.mivelor.sid.clean;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.clean.progress.CleanProgressFragment;
import com.mivelor.sid.clean.scanning.CleanScanningFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.RubbishCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Junk clean from the tools page, on files planted on the storage where the rules of
 * batcleaner.7z point: two ad folders, the folder of an app that is not installed, and a big file.
 * A phone-sized screen, so that the whole scan list is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CleanFlowTest {

    private final List<Class<?>> steps = new ArrayList<>();

    /** As in a new process: the scan is cached for two minutes. */
    @Before
    public void asInANewProcess() {
        SPUtils.getInstance().put("last_clean_scan_time", 0L);
    }

    private static File plant(String path, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    /** The row of the scan list whose name reads name. */
    private static View child(View list, String name) {
        for (View view : views(list, R.id.left_top_text)) {
            if (name.contentEquals(((TextView) view).getText())) {
                return (View) view.getParent().getParent();
            }
        }
        throw new AssertionError(name + " not in " + texts(list, R.id.left_top_text));
    }

    @Test
    public void scanListsThePlantedJunkAndCleaningDeletesTheCheckedItems() throws Exception {
        File gdt = plant("GDTDOWNLOAD/creative.dat", 3_000);
        File pangle = plant("ByteDownload/video.dat", 5_000);
        File weibo = plant("sina/weibo/pic.dat", 7_000);
        File movie = plant("Movies/film.mkv", 100L * 1024 * 1024);

        CleanActivity activity = start(CleanActivity.class, steps);
        View list = activity.findViewById(R.id.expandablelistview);
        TextView cleanButton = activity.findViewById(R.id.btn_one_key_clean);
        assertTrue("scan", await(() -> cleanButton.hasOnClickListeners()
                && texts(list, R.id.left_top_text).size() == 4));
        // Categories in their order with their checked sizes; the big file is not checked.
        assertEquals(Arrays.asList("卸载残留", "广告垃圾", "大文件"), texts(list, R.id.tv_group_title));
        assertEquals(Arrays.asList("7.0KB", "8.0KB", "0B"), texts(list, R.id.tv_group_size));
        assertEquals(Arrays.asList("微博", "广点通", "穿山甲", "film.mkv"), texts(list, R.id.left_top_text));
        assertEquals(Arrays.asList("7.0KB", "3.0KB", "5.0KB", "105MB"), texts(list, R.id.right_text));
        assertEquals("105MB", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
        assertEquals("一键清理 15.0KB", cleanButton.getText().toString());

        child(list, "穿山甲").findViewById(R.id.ll_child_check_size).performClick();
        assertEquals("一键清理 10.0KB", cleanButton.getText().toString());
        cleanButton.performClick();

        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(CleanScanningFragment.class, CleanProgressFragment.class,
                GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        assertTrue("deleted", await(() -> !gdt.exists() && !weibo.exists()));
        assertTrue(pangle.exists());
        assertTrue(movie.exists());
        View result = page(activity).getView();
        assertTrue("other tools", await(() -> texts(result, R.id.tv_title).size() == 2));
        assertEquals(Arrays.asList("已清理 10.0KB 垃圾"), texts(result, R.id.tv_general_result_desc));
        assertEquals(Arrays.asList("手机加速", "超级省电"), texts(result, R.id.tv_title));
    }

    /** Keeps the last result that a scan hands over. */
    private static class Result implements CleanMaster.ScanCallback {
        List<RubbishCategory> categories;

        @Override
        public void onComplete(List<RubbishCategory> categories) {
            this.categories = new ArrayList<>(categories);
        }

        @Override
        public void onNext(RubbishCategory category) {
        }

        @Override
        public void publishScanPat(String path) {
        }

        @Override
        public void publishSize(long size) {
        }
    }

    @Test
    public void aScanOfOnePackageAskedForDuringTheFullScanGetsItsOwnResult() throws Exception {
        plant("Movies/film.mkv", 100L * 1024 * 1024);
        Result full = new Result();
        Result game = new Result();
        CleanMaster.getInstance().scan("full", full);
        CleanMaster.getInstance().scan("game", game, "com.example.game");
        assertTrue("both", await(() -> full.categories != null && game.categories != null));
        assertEquals(1, full.categories.size());
        assertEquals(new ArrayList<>(), game.categories);
    }

    @Test
    public void emptyScanSkipsTheCleanStep() throws Exception {
        CleanActivity activity = start(CleanActivity.class, steps);
        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(CleanScanningFragment.class, GeneralTransitionFragment.class,
                GeneralResultFragment.class), steps);
        View result = page(activity).getView();
        assertTrue("header", await(() -> !texts(result, R.id.tv_general_result_desc).isEmpty()));
        assertEquals(Arrays.asList("清理完成"), texts(result, R.id.tv_general_result_desc));
    }
}

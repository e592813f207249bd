/*
 * Robolectric tests for the album screens: the picker, which lists device images grouped by
 * folder, the preview, and the full-screen viewer. Images live in Robolectric's fake MediaStore,
 * filled by addPhoto before the picker opens, and chosen photos leave the picker as a PhotoMessage
 * posted on the RxBus singleton, which setUp captures into bus. The pick helper drives the real
 * UI, opening the folder list from the title, choosing a folder and then checking a photo in the
 * grid, so the order of pick calls is the order of selection.
 */
package com.brivelin.base.base.album.imagepicker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivelin.base.R;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoDirAdapter;
import com.brivelin.base.base.album.imagepicker.adapter.PhotoPickerAdapter;
import com.brivelin.base.base.album.imagepicker.model.Photo;
import com.brivelin.base.base.album.imagepicker.model.PhotoDirectory;
import com.brivelin.base.base.album.imagepicker.model.PhotoMessage;
import com.brivelin.base.helper.RxBus;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final ContentResolver resolver = app.getContentResolver();
  /**
   * Every event posted on the bus during a test, in posting order; bus.get(0) is the first message
   * sent.
   */
  private final List<Object> bus = new ArrayList<>();
  private Disposable subscription;

  @Before
  public void setUp() {
    // Backs MediaStore with Robolectric's fake provider, so the inserts here and the screens'
    // queries and saves share one store, fresh for each test.
    Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
    // With the read permission granted, the picker loads images instead of asking for it.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    subscription = RxBus.getRxBusSingleton().toObservable().subscribe(bus::add);
  }

  @After
  public void tearDown() {
    // The bus is a singleton; without disposing, subscriptions from earlier tests would keep
    // collecting into stale lists.
    subscription.dispose();
  }

  /** The gallery: DCIM holds photos a and b, Pictures holds c. */
  private PhotoPickerActivity openPicker() {
    // Sizes are chosen so totals are easy to check: picking c and b gives 3000 + 2000 = 5000
    // bytes.
    addPhoto("DCIM/", "a", 1000);
    addPhoto("DCIM/", "b", 2000);
    addPhoto("Pictures/", "c", 3000);
    return Robolectric.buildActivity(PhotoPickerActivity.class, new Intent(app, PhotoPickerActivity.class)).setup().get();
  }

  private void addPhoto(String folder, String name, long size) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
    // RELATIVE_PATH decides the folder; the trailing slash is not part of the folder name the
    // picker shows, which is DCIM or Pictures.
    values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
    values.put(MediaStore.Images.Media.SIZE, size);
    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
  }

  /** Opens the folder list from the title, taps the folder, then taps the photo's check mark. */
  private Photo pick(PhotoPickerActivity picker, String folder, String name) {
    click(picker.findViewById(R.id.actionbar_title));
    RecyclerView dirs = picker.findViewById(R.id.photo_picker_dir_list);
    List<PhotoDirectory> directories = ((PhotoDirAdapter) dirs.getAdapter()).getItems();
    for (int i = 0; i < directories.size(); i++) {
      // Only the row whose folder name matches is tapped.
      if (directories.get(i).getName().equals(folder)) {
        click(row(dirs, i).findViewById(R.id.photo_dir_ll_container));
      }
    }
    assertEquals(View.GONE, dirs.getVisibility());
    assertEquals(folder, ((TextView) picker.findViewById(R.id.actionbar_title)).getText().toString());
    RecyclerView grid = picker.findViewById(R.id.photo_picker_recycler_view);
    List<Photo> photos = ((PhotoPickerAdapter) grid.getAdapter()).getItems();
    for (int i = 0; i < photos.size(); i++) {
      // Display names here carry no extension, so the photo's file name is matched by its prefix.
      if (new File(photos.get(i).getPath()).getName().startsWith(name)) {
        click(row(grid, i).findViewById(R.id.check_mark));
        return photos.get(i);
      }
    }
    throw new AssertionError(name + " not in " + folder);
  }

  private static View row(RecyclerView list, int position) {
    // A fixed 480 by 800 measure and layout make the RecyclerView bind its rows;
    // findViewHolderForAdapterPosition finds only rows that are laid out, and three photos fit
    // here.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 800);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** A tap, then the main looper runs: ButterKnife takes the next tap only after that. */
  private static void click(View view) {
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void pickerGroupsFoldersNumbersTheChoiceAndSendsIt() {
    PhotoPickerActivity picker = openPicker();
    List<String> folders = new ArrayList<>();
    for (PhotoDirectory directory : ((PhotoDirAdapter) ((RecyclerView) picker.findViewById(R.id.photo_picker_dir_list)).getAdapter()).getItems()) {
      folders.add(directory.getName() + ":" + directory.getPhotos().size());
    }
    // The first entry is the all-images folder with every photo; the order of the rest is not
    // fixed, so they are checked with containsAll.
    assertEquals("所有图片:3", folders.get(0));
    assertTrue(folders.containsAll(List.of("DCIM:2", "Pictures:1")));
    assertEquals("发送", text(picker, R.id.photo_picker_tv_send));
    // With nothing chosen, the send button reads 发送 and is disabled.
    assertFalse(picker.findViewById(R.id.photo_picker_tv_send).isEnabled());

    Photo c = pick(picker, "Pictures", "c");
    Photo b = pick(picker, "DCIM", "b");
    PhotoPickerAdapter grid = (PhotoPickerAdapter) ((RecyclerView) picker.findViewById(R.id.photo_picker_recycler_view)).getAdapter();
    // b was picked second, after c from the other folder, so its badge shows 2: numbering follows
    // selection order across folders.
    assertEquals(2, grid.checkedNumOf(b));
    assertEquals("发送(2)", text(picker, R.id.photo_picker_tv_send));
    assertEquals("共" + Formatter.formatFileSize(app, 5000), text(picker, R.id.photo_picker_tv_size));

    // Toggling the original checkbox before sending marks the message as original.
    click(picker.findViewById(R.id.photo_picker_cb_original));
    click(picker.findViewById(R.id.photo_picker_tv_send));
    PhotoMessage message = (PhotoMessage) bus.get(0);
    // Photos are sent in pick order, c before b, not in grid or folder order, and the picker
    // closes.
    assertEquals(List.of(c, b), message.getPhotos());
    assertTrue(message.isOriginal());
    assertTrue(picker.isFinishing());
  }

  @Test
  public void previewUnchecksOnePhotoAndApplyClosesThePicker() {
    PhotoPickerActivity picker = openPicker();
    Photo a = pick(picker, "DCIM", "a");
    Photo c = pick(picker, "Pictures", "c");
    // The preview is launched as its own screen with the picked photos; the test builds it from
    // the recorded intent.
    click(picker.findViewById(R.id.photo_picker_button_preview));
    Intent intent = shadowOf(picker).getNextStartedActivity();
    assertEquals(PhotoPreviewActivity.class.getName(), intent.getComponent().getClassName());

    PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, intent).setup().get();
    assertEquals("发送(2)", text(preview, R.id.photo_preview_button_apply));
    // The first page shows a, so its check view unchecks a and the count drops from 2 to 1.
    click(preview.findViewById(R.id.check_view));
    assertEquals("发送(1)", text(preview, R.id.photo_preview_button_apply));
    ((ViewPager) preview.findViewById(R.id.photo_preview_view_pager)).setCurrentItem(1);
    // After moving to page 1, where c is shown, apply sends only c; the original box was never
    // toggled, and both the preview and the picker close.
    click(preview.findViewById(R.id.photo_preview_button_apply));

    PhotoMessage message = (PhotoMessage) bus.get(0);
    assertEquals(List.of(c), message.getPhotos());
    assertFalse(message.isOriginal());
    assertTrue(preview.isFinishing());
    assertTrue(picker.isFinishing());
  }

  @Test
  public void viewerCountsPagesAndSavesTheShownImage() throws Exception {
    PhotoShowActivity empty = Robolectric.buildActivity(PhotoShowActivity.class, new Intent(app, PhotoShowActivity.class)).setup().get();
    // A viewer opened with no paths ignores save and shows no toast.
    click(empty.findViewById(R.id.photo_view_save));
    assertNull(ShadowToast.getTextOfLatestToast());

    ArrayList<String> paths = new ArrayList<>();
    // Three PNGs of 10, 20 and 30 pixels square, so each page can be told apart by width.
    for (int i = 1; i <= 3; i++) {
      File file = new File(app.getCacheDir(), i + ".png");
      try (OutputStream out = new FileOutputStream(file)) {
        Bitmap.createBitmap(10 * i, 10 * i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      paths.add(file.getPath());
    }
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // actionStart builds the viewer's intent from the host; the viewer is then created from that
    // recorded intent, opening on index 0.
    PhotoShowActivity.actionStart(host, paths, 0);
    PhotoShowActivity viewer = Robolectric.buildActivity(PhotoShowActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    // The counter is one-based: page index 0 shows 1/3, and index 1 shows 2/3.
    assertEquals("1/3", text(viewer, R.id.photo_view_tv_count));
    ((ViewPager) viewer.findViewById(R.id.photo_view_view_pager)).setCurrentItem(1);
    assertEquals("2/3", text(viewer, R.id.photo_view_tv_count));

    // Save stores the image on the current page; this test adds no photos, so exactly one row
    // appears, and its width of 20 proves it is the second image.
    click(viewer.findViewById(R.id.photo_view_save));
    assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
      assertEquals(1, cursor.getCount());
      cursor.moveToFirst();
      Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
      try (InputStream in = resolver.openInputStream(saved)) {
        assertEquals(20, BitmapFactory.decodeStream(in).getWidth());
      }
    }
  }
}

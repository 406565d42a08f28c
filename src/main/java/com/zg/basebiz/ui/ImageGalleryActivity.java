/*
 * Full-screen image viewer that pages through the URLs passed in the launching intent, shows an
 * "n/total" counter and offers one action button whose role depends on imgType. initViews parses
 * the extras, builds the ViewPager and the picture-source popup, and registers for event-bus
 * events that show or hide the controls; onDestroy unregisters. The button either saves the first
 * image to the device gallery on a background task, or opens the popup to take a photo or pick
 * one. Those results come back through onActivityResult: a photo goes on to the upload
 * confirmation page, and a gallery pick is posted as an event before the activity closes.
 * localPhotoName is shared between takePhoto and the camera result and is kept in saved state.
 */
package com.zg.basebiz.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zg.basebiz.R;
import com.zg.basebiz.adapter.PhotoViewAdapter;
import com.zg.basebiz.event.EventImageClickCallBack;
import com.zg.basebiz.event.EventSelectImage;
import com.zg.basebiz.utils.EventBusUtils;
import com.zg.basebiz.utils.PermissionHelper;
import com.zg.basebiz.view.popmenu.SelectPicturePopupWindow;
import com.zg.common.BaseActivity;
import com.zg.common.util.ExceptionUtils;
import com.zg.common.util.IntentActionUtils;
import com.zg.common.util.StringUtils;
import com.zg.common.util.ToastUtils;
import com.zg.router.utils.ElririxRoute;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/common/ImageGalleryActivity")
public class ImageGalleryActivity extends BaseActivity implements SelectPicturePopupWindow.OnSelectedListener, View.OnClickListener {

    /**
     * Index of the page shown first, parsed from the string extra "position" with 0 passed as the
     * fallback; also drives the initial counter text.
     */
    private int position;
    private TextView tv_number;

    private ViewPager mViewPager;
    /**
     * URLs given to the pager adapter; the save action only ever uses the first entry.
     */
    private List<String> imgUrls;
	private SelectPicturePopupWindow mSelectPicturePopupWindow;
    private TextView tv_re_upload;
    private ImageView iv_back;
    /**
     * 图片路径
     */
    private String imgPath = "";
    private String images = "";
    /**
     * Name generated by takePhoto and read back when the camera result arrives; it is written to
     * saved state because the activity can be recreated while the camera app is in front.
     */
    private String localPhotoName = "";

    /**
     * Not used for display here; it is only forwarded, with imgType, to the upload page or in the
     * selection event.
     */
    private int certificateType = 1;
    /**
     * Chooses the button behaviour: 19 hides it, 20 turns it into a save button, and other values
     * open the re-upload popup; it also picks the popup title.
     */
    private int imgType = 1;
    @Override
    protected boolean isShowTitleBar() {
        return false;
    }

    @Override
    protected boolean isShowTintStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initViews so the destroyed activity stops receiving
        // EventImageClickCallBack.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.activity_touch_gallery);
        EventBusUtils.register(this);
        Intent intent = getIntent();
        // A failure while reading extras is only recorded, so any field not yet assigned keeps its
        // initial value.
        try {
            position = StringUtils.parseInt(intent.getStringExtra("position"), 0);
            imgUrls = intent.getStringArrayListExtra("images");
            imgType = StringUtils.parseInt(intent.getStringExtra("imgType"), 0);
            certificateType = StringUtils.parseInt(intent.getStringExtra("certificateType"), 1);
            imgPath = intent.getStringExtra("imgPath");
        } catch (Exception e) {
            ExceptionUtils.record(e);
        }

        iv_back = (ImageView)findViewById(R.id.iv_back);
        tv_re_upload = (TextView)findViewById(R.id.tv_re_upload);

        tv_number = (TextView)findViewById(R.id.tv_number);
        initViewEvent();
        // Must run after the extras are read, since the adapter and setCurrentItem use imgUrls and
        // position.
        initGalleryViewPager();
        iv_back.setOnClickListener(this);
        tv_re_upload.setOnClickListener(this);

        // The counter appears only for more than one image; for example, position 0 with three
        // URLs shows "1/3".
        if (imgUrls.size() > 1) {
            tv_number.setText(position + 1 + "/" + imgUrls.size());
        }
        //类型19时隐藏重新上传按钮
        if (imgType == 19) {
            tv_re_upload.setVisibility(View.GONE);
        } else if(imgType == 20){
            if (imgUrls.size() > 0) {
                tv_re_upload.setVisibility(View.VISIBLE);
                tv_re_upload.setText("保存");
            } else {
                tv_re_upload.setVisibility(View.GONE);
            }
        }else {
            tv_re_upload.setVisibility(View.VISIBLE);
        }
		// Built last because the title depends on both imgType and imgPath, which are read above.
		initPopoPicWindow();
    }

	/**
	 * For each listed type, a blank imgPath gives the "请上传…" prompt and a non-blank one gives
	 * "重新上传…"; for example, type 1 with an empty path yields "请上传营业执照". Types with no case,
	 * including 19 and 20, get the generic "请上传图片", so the initial value is always replaced.
	 */
	private void initPopoPicWindow() {
        String title = "请上传实名认证授权书";
        switch (imgType) {
            case 1:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传营业执照" : "重新上传营业执照";
                break;
            case 2:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传组织机构代码证" : "重新上传组织机构代码证";
                break;
            case 3:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传税务登记证附附件" : "重新上传税务登记证附附件";
                break;
            case 4:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传道路运输许可证" : "重新上传道路运输许可证";
                break;
            case 5:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传货物照片" : "重新上传货物照片";
                break;
            case 7:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传缴费凭证" : "重新上传缴费凭证";
                break;
            case 10:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传实名认证授权书" : "重新上传实名认证授权书";
                break;
            case 13:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传一般纳税人证明" : "重新上传一般纳税人证明";
                break;
            case 14:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传开票资料" : "重新上传开票资料";
                break;
            case 15:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传特殊说明" : "重新上传特殊说明";
                break;
            case 16:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传营业执照附件" : "重新上传营业执照附件";
                break;
            case 17:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传道路运输许可证" : "重新上传道路运输许可证";
                break;
            case 18:
                title = StringUtils.isBlankStrict(imgPath) ? "请上传实名认证授权书" : "重新上传实名认证授权书";
                break;
            default:
                title = "请上传图片";
                break;
        }
		mSelectPicturePopupWindow = new SelectPicturePopupWindow(this, title, 0);
		mSelectPicturePopupWindow.setOnSelectedListener(this);
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with initData, which restores the name so a camera result delivered to a recreated
        // activity still finds its file.
        outState.putString("localPhotoName", localPhotoName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            localPhotoName = savedInstanceState.getString("localPhotoName", "");
        }

    }

    private void initGalleryViewPager() {
        PhotoViewAdapter mAdapter = new PhotoViewAdapter(this,imgUrls);
        // Keeps the counter in step with swipes, showing the 1-based page number over the list
        // size.
        mAdapter.setOnItemChangeListener(new PhotoViewAdapter.OnItemChangeListener() {

            int len = imgUrls.size();
            @Override
            public void onItemChange(int currentPosition) {
                tv_number.setText(currentPosition+1 + "/" + imgUrls.size());
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewer);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
    }

    private void initViewEvent() {

    }

    @Override
    public void onClick(View v) {
        // The back icon closes the viewer; the other button saves in type 20 and otherwise opens
        // the source popup.
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_re_upload) {
		    if (imgType==20){
		        //保存
		        if (imgUrls.size()>0){
                    download(this,imgUrls.get(0));
                }
            }else {
                if (mSelectPicturePopupWindow != null) {
                    mSelectPicturePopupWindow.showPopupWindow(this);
                }
            }
        }
    }
    /**
     * Static task that receives the activity explicitly. Glide's blocking get() fetches the
     * original-size file, so it has to run in doInBackground. The file is then copied into a
     * folder under CACHE_DIR_NAME and announced to the media scanner so gallery apps list it. The
     * downloaded file, or null on any exception, decides which toast onPostExecute shows.
     */
    public static void download(final ImageGalleryActivity con, String url) {
            new AsyncTask<Void, Integer, File>() {

                protected File doInBackground(Void... unused) {
                    File file = null;
                    try {
                        file = Glide.with(con).load(url)
                                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .get();
                        File dirFile = new File(IntentActionUtils.CACHE_DIR_NAME, "Pangmaosiji");
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        // A millisecond timestamp name keeps repeated saves from overwriting
                        // earlier copies.
                        File storeFile = new File(dirFile, System.currentTimeMillis() + ".jpg");
                        con.copyToFile(file, storeFile);
                        // From API 19, scanFile indexes just the new file, and its callback also
                        // broadcasts a scan request for the resulting uri. Older versions instead
                        // broadcast ACTION_MEDIA_MOUNTED for the whole parent folder.
                        if (Build.VERSION.SDK_INT >= 19) {
                            MediaScannerConnection.scanFile(con, new String[]{storeFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    mediaScanIntent.setData(uri);
                                    con.sendBroadcast(mediaScanIntent);
                                }
                            });
                        } else {
                            String relationDir = storeFile.getParent();
                            File file1 = new File(relationDir);
                            con.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
                        }
                    } catch (Exception e) {
                        ExceptionUtils.record(e);
                        // Clearing the result means a copy or scan error reports failure even
                        // though the download itself succeeded.
                        file = null;
                    }
                    return file;
                }

                protected void onPostExecute(File file) {
                    if (file != null) {
                        ToastUtils.toast("已保存到相册");
                    } else {
                        ToastUtils.toast("保存失败");
                    }
                }
                @Override
                protected void onProgressUpdate(Integer... values) {
                    super.onProgressUpdate(values);
                }
            }.execute();

    }
    /**
     * Copies through file channels in chunks of at most 2 MiB and returns the elapsed
     * milliseconds. Each pass sizes the buffer to the smaller of the remaining bytes and 2 MiB, so
     * a 5 MiB file goes in chunks of 2, 2 and 1 MiB. The loop stops when the input position,
     * advanced by each read, reaches the size. force(false) pushes each chunk's content to
     * storage, and the finally blocks close both streams even when a step throws.
     */
    public long copyToFile(File sourceFile, File targetFile) throws Exception {
        long time = new Date().getTime();
        FileInputStream inputStream = new FileInputStream(sourceFile);
        try {
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            try {
                FileChannel inChannel = inputStream.getChannel();
                FileChannel outChannel = outputStream.getChannel();
                int size = 1024 * 1024 * 2;
                while (inChannel.position() != inChannel.size()) {
                    if ((inChannel.size() - inChannel.position()) < size) {
                        size = (int) (inChannel.size() - inChannel.position());
                    } else {
                        size = 1024 * 1024 * 2;
                    }
                    ByteBuffer buff = ByteBuffer.allocateDirect(size);
                    // Reading fills the buffer; flipping it through the Buffer type then sets the
                    // limit to the bytes read so write sends only those. The cast avoids binding
                    // to ByteBuffer's covariant flip, which is absent on older runtimes.
                    inChannel.read(buff);
                    ((Buffer) buff).flip();
                    outChannel.write(buff);
                    outChannel.force(false);
                }
                inChannel.close();
                outChannel.close();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return new Date().getTime() - time;
    }
	@Override
	public void onSelected(View view, int flag) {
		// Camera and gallery both require camera and storage-read permission; when checkPermission
		// returns false, nothing is launched from this call.
		switch (flag) {
			case 0:
                //拍照
                if (PermissionHelper.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
					takePhoto();
				}
				break;
			case 1:
				//从相册选取
                if (PermissionHelper.checkPermission(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
					pickFromGallery();
				}
				break;
			case 2:
				//取消
				if (mSelectPicturePopupWindow != null) {
					mSelectPicturePopupWindow.dismissPopupWindow();
				}
				break;
		}
	}
    /**
     * Allows exactly one image, and its built-in capture is turned off; request code 125 is what
     * onActivityResult matches to read the chosen path.
     */
    private void pickFromGallery() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(false)
                .spanCount(3)
                .autoHideToolbarOnSingleTap(true)
                .spanCount(4)
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, getPackageName()))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .theme(R.style.Matisse_Zhihu)
                .forResult(125);
    }
    private void takePhoto() {
        // The name is stored before the camera starts, so case 122 can rebuild the same path from
        // CACHE_DIR_NAME.
        localPhotoName = System.currentTimeMillis()+"workupload.jpg";
        IntentActionUtils.takePhoto(ImageGalleryActivity.this, localPhotoName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored and leave the viewer open.
        if (resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                // 拍照返回
                case 122:
                    // Forwards the photo's path and name with both type values as strings, and
                    // asks for a result under 123 so a confirmed upload also closes this screen.
                    File mImageFile = new File(IntentActionUtils.CACHE_DIR_NAME, localPhotoName);
                    ElririxRoute route=new ElririxRoute<>(null);
                    Map<String,String> map=new HashMap<>();
                    map.put("imgType",imgType+"");
                    map.put("certificateType",certificateType+"");
                    map.put("imgPath",mImageFile.getAbsolutePath());
                    map.put("imgName",mImageFile.getName());
                    route.startActivity(this,"/common/UploadConfirmNewActivity",map,123);
                    break;
                // 确认上传页返回
                case 123:
                    finish();
                    break;
                // 相册选取返回
                case 125:
                    // Only the first path is used, and its name is the text after the last slash;
                    // for example, "/sdcard/DCIM/a.jpg" gives "a.jpg". An empty or null result
                    // leaves the viewer open.
                    List<String> strings = Matisse.obtainPathResult(data);
                    if (strings!=null && strings.size()>0){
                        String albumFilePath = strings.get(0);
                        EventSelectImage eventSelectImage=new EventSelectImage();
                        eventSelectImage.setImagePath(albumFilePath);
                        eventSelectImage.setImageName(albumFilePath.substring(albumFilePath.lastIndexOf("/")+1));
                        eventSelectImage.setImageType(imgType);
                        eventSelectImage.setCertificateType(certificateType);
                        EventBusUtils.post(eventSelectImage);
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows or hides both controls together, and blocks clicks while they are hidden. When they
     * are shown again in type 19, the viewer closes instead.
     */
    public void onEventMainThread(EventImageClickCallBack eventImageClickCallBack) {
        boolean isShow = eventImageClickCallBack.isShowButton();
        if (isShow){
            tv_re_upload.setClickable(true);
            iv_back.setClickable(true);
            iv_back.setVisibility(View.VISIBLE);
            if (imgType == 19) {
                tv_re_upload.setVisibility(View.GONE);
                finish();
            } else {
                tv_re_upload.setVisibility(View.VISIBLE);
            }
        }else{
            tv_re_upload.setClickable(false);
            iv_back.setClickable(false);
            iv_back.setVisibility(View.INVISIBLE);
            tv_re_upload.setVisibility(View.INVISIBLE);
        }
    }
}

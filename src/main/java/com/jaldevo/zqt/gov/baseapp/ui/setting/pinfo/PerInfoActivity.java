/*
 * Shows and edits the signed-in user's profile. Nickname and email come from the launching Intent,
 * the portrait is loaded from a URL with Glide, and the phone row shows CurrentUser's user name.
 * Each row opens a child screen for a result, or a camera or gallery picker. A cropped square
 * picture is downsampled, PNG-compressed and Base64-encoded, then handed to the injected
 * presenter, which uploads it and calls back updateProfile or onAutoLogin. Any successful change
 * sets isBackRefresh, so leaving returns RESULT_OK with a "data" extra that tells the caller to
 * reload.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.jaldevo.lib.base.BaseActivity;
import com.jaldevo.lib.base.view.imageview.AvatarImageView;
import com.jaldevo.lib.base.view.menufragment.BottomMenuFragment;
import com.jaldevo.lib.base.view.menufragment.MenuItem;
import com.jaldevo.lib.base.view.menufragment.MenuItemOnClickListener;
import com.jaldevo.zqt.common.db.authority.CurrentUser;
import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.UserInfoData;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PerInfoActivity extends BaseActivity implements PerInfoContract.View {

  /**
   * Request codes for startActivityForResult. onActivityResult acts only on NAME_CALLBACK and
   * EMAIL_CALLBACK; PHONE_CALLBACK and PWD_CALLBACK results reach the default branch and change
   * nothing. They must stay distinct from PictureConfig.CHOOSE_REQUEST, which shares the same
   * switch.
   */
  public static final int NAME_CALLBACK = 272;
  public static final int PHONE_CALLBACK = 273;
  public static final int PWD_CALLBACK = 274;
  public static final int EMAIL_CALLBACK = 275;
  /**
   * Set by PerInfoActivity_MembersInjector, so it cannot be private; profile uploads also need
   * register() to have attached this view to it.
   */
  @Inject
  PerInfoPresenter perInfoPresenter;

  private Toolbar toolbar;
  private TextView toolbarTitleTextView;

  private AvatarImageView photoIv;
  private RelativeLayout photoBtn;

  private TextView nameTv;
  private RelativeLayout nameBtn;

  private TextView telTv;
  private RelativeLayout telBtn;

  private RelativeLayout updatePwdBtn;

  private TextView emailTv;
  private RelativeLayout emailBtn;

  /**
   * Values read from the launching Intent; nickName and email are passed on to the edit screens as
   * their starting text, and any of them is null if its extra is absent.
   */
  private String nickName;
  private String portrait;
  private String email;
  /**
   * Picker result from the last CHOOSE_REQUEST; only the first item's crop path is used.
   */
  private List<LocalMedia> localMedias = new ArrayList<>();
  /**
   * Becomes true after a nickname or email edit returns RESULT_OK or a portrait upload succeeds,
   * and is never reset; both the toolbar arrow and the back key read it to decide whether to set a
   * result.
   */
  private boolean isBackRefresh = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolbar = findViewById(R.id.common_toolbar);
    toolbarTitleTextView = findViewById(R.id.common_toolbar_title);
    toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
    setSupportActionBar(toolbar);
    // Hides the action bar's own title so only the custom title TextView shows.
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    toolbarTitleTextView.setText("个人信息");

    photoIv = findViewById(R.id.activity_setting_personal_info_useriv);
    photoBtn = findViewById(R.id.activiyt_setting_personal_iv_btn);

    nameTv = findViewById(R.id.activity_setting_personal_info_name);
    nameBtn = (RelativeLayout) findViewById(R.id.activity_setting_personal_info_name_btn);

    telTv = (TextView) findViewById(R.id.activity_setting_personal_info_tel);
    telBtn = (RelativeLayout) findViewById(R.id.activity_setting_personal_info_tel_btn);

    updatePwdBtn = (RelativeLayout) findViewById(R.id.activity_setting_personal_info_updatepwd_btn);

    emailTv = (TextView) findViewById(R.id.activity_setting_personal_info_eamil);
    emailBtn = (RelativeLayout) findViewById(R.id.activity_setting_personal_info_email_btn);

    // Extras are read once; later edits update only the TextViews, so nickName and email keep
    // their launch values and a second edit starts from the old text.
    nickName = getIntent().getStringExtra("nickName");
    portrait = getIntent().getStringExtra("portrait");
    email = getIntent().getStringExtra("email");
    nameTv.setText(nickName);
    emailTv.setText(email);
    // A null or empty portrait skips Glide entirely; otherwise centerCrop fills the view, the
    // placeholder shows while loading and the same image shows on error.
    if (!StringUtils.isEmpty(portrait)) {
      GlideUrl glideUrl = new GlideUrl(portrait, new LazyHeaders.Builder().build());
      RequestOptions options = new RequestOptions();
      options.centerCrop();
      options.error(R.mipmap.ic_user_photo);
      options.placeholder(R.mipmap.ic_user_photo);
      Glide.with(this).load(glideUrl).apply(options).into(photoIv);
    }
    // The phone row shows the account user name, not an Intent extra; when that name is null the
    // layout's text stays.
    if(CurrentUser.getCurrentUser().getUserDetails().getUserName()!=null) {
      telTv.setText(CurrentUser.getCurrentUser().getUserDetails().getUserName());
    }
    // Listeners are attached only after every view field is found, because the handlers use those
    // fields.
    setListener();
  }

  private void setListener() {
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // On refresh the caller gets RESULT_OK with the "data" extra; otherwise the activity
        // finishes without setResult, so the caller sees RESULT_CANCELED.
        if (isBackRefresh) {
          Intent intent = new Intent();
          intent.putExtra("data", "刷新");
          PerInfoActivity.this.setResult(RESULT_OK, intent);
          PerInfoActivity.this.finish();
        } else {
          PerInfoActivity.this.finish();
        }
      }
    });

    photoBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Two-item bottom sheet; each MenuItemOnClickListener gets the sheet and its own item, and
        // both pickers report back under CHOOSE_REQUEST.
        final BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
        List<MenuItem> menuItems = new ArrayList<MenuItem>();
        MenuItem cameraItem = new MenuItem();
        cameraItem.setText("拍摄");
        cameraItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, cameraItem) {
          @Override
          public void onClickMenuItem(View v, MenuItem menuItem) {
            // Camera capture followed by a forced 1:1 crop without compression, so the returned
            // cut path is a square image.
            PictureSelector.create(PerInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .compress(false)
                .enableCrop(true)
                .isCamera(true)
                .withAspectRatio(1, 1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
          }
        });

        MenuItem albumItem = new MenuItem();
        albumItem.setText("从手机相册选择");
        // Gallery path allows exactly one image (min and max 1) and crops it 1:1 like the camera
        // path, so onActivityResult can take item 0's cut path.
        albumItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, albumItem) {
          @Override
          public void onClickMenuItem(View v, MenuItem menuItem) {
            // 进入相册 以下是例子：用不到的api可以不写
            PictureSelector.create(PerInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .compress(false)// 是否压缩 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .withAspectRatio(1,1)
                .isGif(false)// 是否显示gif图片 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到下一张)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
          }
        });
        // Insertion order sets the menu order: camera first, then album.
        menuItems.add(cameraItem);
        menuItems.add(albumItem);
        bottomMenuFragment.setMenuItems(menuItems);
        bottomMenuFragment.show(PerInfoActivity.this.getFragmentManager(), "BottomMenuFragment");
      }
    });

    nameBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("nickName", nickName);
        intent.setClass(PerInfoActivity.this, NickNameActivity.class);
        startActivityForResult(intent, NAME_CALLBACK);
      }
    });

    emailBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("email", email);
        intent.setClass(PerInfoActivity.this, EmailActivity.class);
        startActivityForResult(intent, EMAIL_CALLBACK);
      }
    });

    telBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The phone screen gets no extras, unlike the name and email screens.
        startActivityForResult(new Intent(PerInfoActivity.this, PhoneNumActivity.class), PHONE_CALLBACK);
      }
    });

    updatePwdBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(PerInfoActivity.this, UpdatePwdActivity.class);
        startActivityForResult(intent, PWD_CALLBACK);
      }
    });

  }

  /**
   * Compresses the bitmap to PNG in memory and Base64-encodes it with DEFAULT flags, which wrap
   * lines every 76 characters. A null bitmap, as getSmallBitmap returns for an undecodable file,
   * makes compress throw a NullPointerException.
   */
  public String encodeImage(Bitmap bitmap) {

    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.PNG, 40, baos);
    return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // CHOOSE_REQUEST is not gated on resultCode; only the null and size check below guard against
    // an empty pick.
    switch (requestCode) {
      case PictureConfig.CHOOSE_REQUEST:
        localMedias = new ArrayList<>();
        localMedias = PictureSelector.obtainMultipleResult(data);
        if (localMedias != null && localMedias.size() > 0) {
          // getCutPath is the cropped file because both pickers set enableCrop(true); an empty
          // path skips both display and upload.
          String sdcardPath = localMedias.get(0).getCutPath();
//         Glide 加载图片简单用法
          RequestOptions options = new RequestOptions();
          options.placeholder(R.mipmap.ic_user_photo);
          if (!StringUtils.isEmpty(sdcardPath)) {
            // The preview updates from the local file before the upload, so it shows the new
            // picture even if the presenter later reports failure.
            Glide.with(this).load(sdcardPath).apply(options).into(photoIv);
            // Downsamples toward 400x400 before encoding to keep the request body small; the
            // outcome returns through updateProfile or onAutoLogin.
            String profileBase64 = encodeImage(getSmallBitmap(sdcardPath, 400, 400));
            perInfoPresenter.profile(profileBase64);
          }
        }
        break;
      case NAME_CALLBACK:
        // Only RESULT_OK with non-null data counts; the child's "data" extra holds the new value
        // and also marks this screen for refresh.
        if (resultCode == RESULT_OK) {
          if (data != null) {
            isBackRefresh = true;
            nameTv.setText(data.getStringExtra("data"));
          }
        }
        break;
      case EMAIL_CALLBACK:
        if (resultCode == RESULT_OK) {
          if (data != null) {
            isBackRefresh = true;
            emailTv.setText(data.getStringExtra("data"));
          }
        }
        break;
        default:
          break;
    }
  }

  /**
   * Two-pass decode. The first pass reads only the dimensions into options, and the second decodes
   * using the sample factor from BitmapLoadUtils; for example, a 4000x3000 file with factor 4
   * decodes to 1000x750. reqWidth and reqHeight only guide that factor, so the result need not
   * match them. The method returns null if the file cannot be decoded.
   */
  public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
    // First decode with inJustDecodeBounds=true to check dimensions
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(filePath, options);

    // Calculate inSampleSize
    options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, reqWidth, reqHeight);

    // Decode bitmap with inSampleSize set
    options.inJustDecodeBounds = false;

    return BitmapFactory.decodeFile(filePath, options);
  }

  @Override
  public int layoutID() {
    return R.layout.setting_pinfo_act;
  }

  @Override
  public void onAutoLogin() {
    CurrentUser.getCurrentUser().removeCurrentUser();
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(PerInfoActivity.this, UserLoginActivity.class);
    startActivity(intent);
    finish();
  }

  @Override
  public void updateProfile(UserInfoData userInfoData) {
    isBackRefresh = true;
  }

  @Override
  public void register() {
    perInfoPresenter.attachView(this);
  }

  @Override
  public void unRegister() {
    perInfoPresenter.detachView();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key sets the same result as the toolbar arrow before finishing; other keys go
    // straight to super.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isBackRefresh) {
        Intent intent = new Intent();
        intent.putExtra("data", "刷新");
        PerInfoActivity.this.setResult(RESULT_OK, intent);
        PerInfoActivity.this.finish();
      } else {
        PerInfoActivity.this.finish();
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}

/*
 * Shows a paged list of external contacts and handles their call, message, delete and add actions
 * through the injected `OuterPresenter`. `onDoRefresh` and `onDoNextPage` ask the presenter for a
 * page. The presenter answers through `loadSuccess` or `loadError`, then calls `completeLoading`,
 * which clears the `isPullRefresh` guard. The add menu starts one of three flows: manual entry, QR
 * scan or a business-card photo. Their results come back in `onActivityResult` and go to the
 * presenter. The presenter's callbacks open screens with `REQUEST_CODE_ADD_SUCCESS`, so a returned
 * result reloads page one. The presenter is attached in `register` and detached in `unRegister`.
 */
package com.jaldevo.zqtcompany.contact.outercontact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaldevo.lib.base.framework.ScanActivity;
import com.jaldevo.lib.base.util.PermissionMgr;
import com.jaldevo.lib.base.view.menufragment.BottomMenuFragment;
import com.jaldevo.lib.base.view.menufragment.MenuItem;
import com.jaldevo.lib.base.view.menufragment.MenuItemOnClickListener;
import com.jaldevo.lib.base.view.panterdialog.PanterDialog;
import com.jaldevo.lib.base.view.panterdialog.enums.Animation;
import com.jaldevo.lib.base.view.panterdialog.interfaces.OnDialogClickListener;
import com.jaldevo.lib.base.view.recyclerview.OnNextPageListener;
import com.jaldevo.lib.base.view.recyclerview.OnRecyclerViewItemClickListener;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerView;
import com.jaldevo.lib.base.view.recyclerview.RefreshRecyclerViewUtil;
import com.jaldevo.zqt.common.db.contacter.data.MembersData;
import com.jaldevo.zqt.common.db.contacter.data.OuterMemberData;
import com.jaldevo.zqtcompany.contact.ContactBaseActivity;
import com.jaldevo.zqtcompany.contact.R;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.data.CardData;
import com.jaldevo.zqtcompany.contact.outercontact.data.OuterMemberListData;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.UserInfoData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OuterActivity extends ContactBaseActivity implements
        OnRecyclerViewItemClickListener, OuterContract.View {

    private Toolbar toolbar;
    private TextView toolbarTitleTextView;
    private ImageView addIv;
    private OuterMemberListAdapter userViewAdapter;
    private RefreshRecyclerView refreshRecyclerView;
    private TextView searchEditText;

    /**
     *  分页加载初始化以及每次加载数量
     */
    private static final int PAGE_STARTING = 1;
    /**
     * Number of records asked for per page, sent to the presenter as a string.
     */
    private int pageSize = 10;
    /**
     * Page last requested. `loadSuccess` overwrites it with the page the server reports, so the
     * next-page count continues from the server's value.
     */
    private int pageNo;
    private int totalRecords;
    /**
     * True while a page request is in flight. Only `completeLoading` resets it, so until that
     * callback runs every further refresh or next-page request is ignored.
     */
    private boolean isPullRefresh = false;
    /**
     * Backing list given to the adapter at construction. The adapter's `resetList` and `addList`
     * calls change what is shown.
     */
    private List<OuterMemberData> membersDatas = new ArrayList<>();

    @Inject
    OuterPresenter outerPresenter;

    /**
     * Row position of the delete request waiting for `removeSuccess`, which has no position
     * argument. The field holds only the most recently requested position.
     */
    int removePos;

    public static final int RESULT_CODE_CARD = 273;
    private static final int REQUEST_CODE_SCAN = 274;
    /**
     * Shared by manual add, card recognition and QR detail. Any result that comes back with data
     * triggers a reload of page one.
     */
    private static final int REQUEST_CODE_ADD_SUCCESS = 275;

    private List<LocalMedia> localMedias = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.common_toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation_right_black_notext);
        toolbarTitleTextView =findViewById(R.id.common_toolbar_title);
        addIv = findViewById(R.id.toolbar_right_btn_add);
        addIv.setVisibility(View.VISIBLE);
        addIv.setImageResource(com.jaldevo.zqt.common.R.mipmap.ic_right_add);
        setSupportActionBar(toolbar);
        // The title is shown in the custom `toolbarTitleTextView` instead of the action bar's own
        // title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitleTextView.setText("外部联系人");
        searchEditText = findViewById(R.id.contact_organization_input_edittext);
        refreshRecyclerView = findViewById(R.id.outer_act_rv);
        userViewAdapter = new OuterMemberListAdapter(this, membersDatas);
        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshRecyclerView.setAdapter(userViewAdapter);
        refreshRecyclerView.setRefreshEnable(true);
        // Plain row clicks are routed to `onItemClick`, while the detail, message, call and swipe
        // actions use the dedicated listeners registered in `initListener`.
        userViewAdapter.setListener(OuterActivity.this);
        userViewAdapter.notifyDataSetChanged();
        RefreshRecyclerViewUtil.initRefreshViewColorSchemeColors(refreshRecyclerView, getResources());

        initListener();
    }

    public void initListener() {
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(OuterActivity.this, SearchOuterActivity.class);
                startActivity(intent);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                finish();
            }
        });

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onDoRefresh();
            }
        });
        refreshRecyclerView.setOnNextPageListener(new OnNextPageListener() {
            @Override
            public void onNextPage() {
                onDoNextPage();
            }
        });


        // Posted so the spinner is switched on after the view is attached. The first page is then
        // requested through the same guarded path as a pull-to-refresh.
        refreshRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                refreshRecyclerView.setRefreshing(true);
                onDoRefresh();
            }
        });

        userViewAdapter.setOnItemDetailClickListener(new OuterMemberListAdapter.onItemDetailListener() {
            @Override
            public void onDetailClick(int position, OuterMemberData membersData) {
                Intent intent = new Intent();
                intent.putExtra("outer", membersData);
                intent.setClass(OuterActivity.this, MemberDetailsActivity.class);
                startActivity(intent);
            }
        });

        userViewAdapter.setOnItemMsgClickListener(new OuterMemberListAdapter.onItemMsgListener() {
            @Override
            public void onMsgClick(int position, OuterMemberData membersData) {
                // The SMS app opens with the contact's phone number and an empty body, but only
                // after the SMS permission is granted.
                PermissionMgr.checkSMSPermission(OuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permission) {
                        Intent intent = IntentUtils.getSendSmsIntent(membersData.getPhone(), "");
                        startActivity(intent);
                    }
                });
            }
        });
        userViewAdapter.setOnItemCallClickListener(new OuterMemberListAdapter.onItemCallListener() {
            @Override
            public void onCallClick(int position, OuterMemberData membersData) {
                PermissionMgr.checkCallPhonePermission(OuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                    @Override
                    public void permissionHasGranted(String permission) {
                        // Shows the number in a dialog before dialling. The dialog cannot be
                        // cancelled, so the user must pick cancel or call.
                        new PanterDialog(OuterActivity.this).setMessage(membersData.getPhone()).setNegative("取消")
                                .setPositive("呼叫", new OnDialogClickListener() {
                                    @Override
                                    public void onDialogButtonClicked(PanterDialog dialog) {
                                        Intent intent = IntentUtils.getCallIntent(membersData.getPhone());
                                        startActivity(intent);
                                    }
                                }).withAnimation(Animation.SLIDE)
                                .isCancelable(false).show();
                    }
                });

            }
        });

        userViewAdapter.setOnDelListener(new OuterMemberListAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos, OuterMemberData outerMemberData) {
                // Stored before the request because the success callback does not say which row
                // was removed.
                removePos = pos;
                outerPresenter.remove(outerMemberData.getId());
            }

            @Override
            public void onTop(int pos) {
            }
        });

        addIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds the bottom menu with three entries in this order: manual entry, QR scan
                // and card photo.
                final BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
                List<MenuItem> menuItems = new ArrayList<>();
                MenuItem item = new MenuItem();

                item.setText("手动输入添加");
                item.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, item) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        Intent intent = new Intent();
                        intent.setClass(OuterActivity.this, AddOuterActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_ADD_SUCCESS);
                    }
                });
                MenuItem item2 = new MenuItem();
                item2.setText("扫二维码添加");
                item2.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, item2) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        // Storage permission is checked first and camera permission inside it. The
                        // scanner opens only after both are granted.
                        PermissionMgr.checkSDcardPermission(OuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                            @Override
                            public void permissionHasGranted(String permission) {
                                PermissionMgr.checkCameraPermission(OuterActivity.this, new PermissionMgr.PermissionGrantListener() {
                                    @Override
                                    public void permissionHasGranted(String permission) {
                                        Intent intent = new Intent();
                                        intent.setClass(OuterActivity.this, ScanActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                                    }
                                });
                            }
                        });
                    }
                });

                MenuItem item3 = new MenuItem();
                item3.setText("拍名片添加");
                item3.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, item3) {
                    @Override
                    public void onClickMenuItem(View v, MenuItem menuItem) {
                        // Opens the camera through `PictureSelector`. The photo comes back in
                        // `onActivityResult` under `PictureConfig.CHOOSE_REQUEST`.
                        PictureSelector.create(OuterActivity.this).openCamera(PictureMimeType.ofImage()).forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });

                menuItems.add(item);
                menuItems.add(item2);
                menuItems.add(item3);
                bottomMenuFragment.setMenuItems(menuItems);
                bottomMenuFragment.show(getFragmentManager(), "BottomMenuFragment");
            }
        });
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view with a
     * window token exists. It runs before `finish` on back navigation.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * Called when swiped to refresh
     */
    protected void onDoRefresh() {
        // Restarts at page 1. For example, after pages 1 to 3 were shown, a refresh requests page
        // "1" with size "10", and `loadSuccess` then replaces the list.
        if (!isPullRefresh) {
            pageNo = PAGE_STARTING;
            isPullRefresh = true;
            outerPresenter.getOuter(String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    /**
     * Called when start loading next page
     */
    protected void onDoNextPage() {
        // Advances from the last page number. With `pageNo` at 2, this requests page "3". When the
        // guard blocks the call, `pageNo` is left unchanged.
        if (!isPullRefresh) {
            pageNo += 1;
            isPullRefresh = true;
            outerPresenter.getOuter(String.valueOf(pageNo), String.valueOf(pageSize));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int layoutID() {
        return R.layout.outer_act;
    }

    @Override
    public void onItemClick(View view, Object data) {
        OuterMemberData item = (OuterMemberData) data;
    }

    @Override
    public void unRegister() {
        super.unRegister();
        outerPresenter.detachView();
    }

    @Override
    public void register() {
        super.register();
        outerPresenter.attachView(this);
    }


    /**
     * Compresses at JPEG quality 100 and returns `Base64.DEFAULT` text, which contains line
     * breaks. A null bitmap, for example from an unreadable file, gives an empty string.
     */
    public String encodeImage(Bitmap bm) {
        if (bm == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }


    /**
     * Decodes in two passes. The first pass reads only the width and height, and the second
     * decodes with the sample size that `BitmapLoadUtils` picks for the requested bounds, which
     * keeps large camera photos from being loaded at full size.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(filePath, options);
        // 计算缩放比
        options.inSampleSize = BitmapLoadUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        // 完整解析图片返回bitmap
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Null data, as when the scanner is left without a result, is ignored. An empty result
        // shows a toast, and otherwise the presenter checks the scanned text as a user profile.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                String result = data.getStringExtra("result");
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.showLong("暂不支持扫描该二维码");
                } else {
                    outerPresenter.checkProfile(this, result);
                }
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            localMedias = new ArrayList<>();
            // Only the first picked image is used. It is bounded to 768×768 before encoding and is
            // then sent to the presenter for card recognition.
            localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null && localMedias.size() > 0) {
                String imageString = encodeImage(getSmallBitmap(localMedias.get(0).getPath(), 768, 768));
                outerPresenter.scanCard(this, imageString);
            }
        } else if (requestCode == REQUEST_CODE_ADD_SUCCESS) {
            // Only the presence of data is checked, not `resultCode`, before page 1 is reloaded.
            if (data != null) {
                onDoRefresh();
            }
        }
    }

    @Override
    public void loadError() {
        // Passes 1 for the error state, where an empty result passes 0, and stops further paging.
        userViewAdapter.setEmpty(1);
        refreshRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void loadSuccess(OuterMemberListData outerMemberListData) {
        // A record count of zero or less shows the empty state and leaves the current list and
        // `pageNo` untouched.
        if (outerMemberListData.getRecordCount() <= 0) {
            userViewAdapter.setEmpty(0);
            refreshRecyclerView.setLoadMoreEnable(false);
            return;
        }
        pageNo = outerMemberListData.getCurPage();
        // Page 1 replaces the list and any later page is appended. With a page count of 3,
        // receiving page 2 keeps load-more on, and receiving page 3 turns it off.
        if (pageNo == PAGE_STARTING) {
            userViewAdapter.resetList(outerMemberListData.getItemList());
        } else {
            userViewAdapter.addList(outerMemberListData.getItemList());
        }
        if (pageNo < outerMemberListData.getPageCount()) {
            refreshRecyclerView.setLoadMoreEnable(true);
        } else {
            refreshRecyclerView.setLoadMoreEnable(false);
        }
        userViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeLoading() {
        // Stops the refresh spinner and reopens the guard so that the next refresh or page request
        // can run.
        refreshRecyclerView.refreshComplete();
        isPullRefresh = false;
    }

    @Override
    public void searchOuterSuccess(List<OuterMemberData> list) {

    }

    @Override
    public void removeSuccess() {
        // Removes the row recorded in `removePos` by the delete listener.
        userViewAdapter.removeData(removePos);
    }

    @Override
    public void scanCardSuccess(CardData cardData) {
        // Hides the progress indicator, then opens the add screen with the recognised card under
        // the extra "info".
        dismissProgress();
        Intent intent = new Intent();
        intent.putExtra("info", cardData);
        intent.setClass(this, AddOuterActivity.class);
        startActivityForResult(intent, REQUEST_CODE_ADD_SUCCESS);
    }

    @Override
    public void checkUserProfile(UserInfoData userInfoData, String result) {
        // Opens the QR detail screen only when a profile was found, passing the scanned text as
        // "userId". A null profile does nothing.
        if (userInfoData != null) {
            Intent intent = new Intent();
            intent.putExtra("userId", result);
            intent.setClass(this, ScanQrDetailActivity.class);
            startActivityForResult(intent, REQUEST_CODE_ADD_SUCCESS);
        }
    }
}

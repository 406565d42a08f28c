/*
 * Shows a vehicle's transport route on an AMap map for one carrier order. initViews reads
 * carrierOrderId and vehicleNumber from the intent and creates the MapView, and initData builds
 * the DataManagementCenter and calls loadMapData. The answer comes back through the IBaseView
 * callbacks: apiSuccessResp turns the returned track strings into map points with getTrackList,
 * draws them with drawTrackMap and then adds a heatmap layer, while showErrorMsg switches to the
 * error state. Each activity lifecycle callback is forwarded to the MapView, and tapping the
 * EmptyLayout retries the request.
 */
package com.elririx.pangpanggou.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import business.com.datarepository.DataManagementCenter;
import business.com.datarepository.DataType;
import business.com.datarepository.contract.IBaseView;
import business.com.datarepository.sphelper.SharedPreferencesHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zg.basebiz.api.Api;
import com.zg.basebiz.bean.car.VehicleTrackResponseBean;
import com.zg.basebiz.utils.Util;
import com.zg.common.BaseActivity;
import com.zg.common.base.BaseResponse;
import com.zg.common.util.GsonUtil;
import com.zg.common.util.NetworkUtil;
import com.zg.common.util.ToastUtils;
import com.zg.common.view.EmptyLayout;
import com.elririx.pangpanggou.R;
import com.elririx.pangpanggou.bean.GpsPointModel;
import com.elririx.pangpanggou.bean.VehicleTrackModel;
import com.elririx.pangpanggou.util.maputil.Gps;
import com.elririx.pangpanggou.util.maputil.PathSmoothTool;
import com.elririx.pangpanggou.util.maputil.PositionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @title: 地图路线页面
 */
@Route(path = "/main/MapActivity")
@NBSInstrumented
public class MapActivity extends BaseActivity implements AMap.OnMapLoadedListener, IBaseView {
    public NBSTraceUnit _nbs_trace;
    private MapView mMapView = null;
    /**
     * Fetched lazily from mMapView in apiSuccessResp; drawTrackMap and drawHeatMap both assume it
     * has already been set there.
     */
    private AMap amap = null;
    /**
     * Converted track of the last successful response; a response whose bean is null leaves the
     * earlier list in place.
     */
    private List<LatLng> mOriginList = new ArrayList<>();
    private PathSmoothTool mpathSmoothTool;
    /**
     * Divisor applied to raw lat/lon values in getTrackList, e.g. a raw latitude of 23940000
     * becomes 23940000 / 600000 = 39.9 degrees before the WGS84 to GCJ-02 conversion.
     */
    public static int RULER_SIZE = 600000;//标尺，换算成高德坐标系的级别
    private String carrierOrderId = "";
    private String vehicleNumber = "";
    private DataManagementCenter dataManagementCenter;
    /**
     * Collects the raw points of every parsed response, appended in getTrackList.
     */
    private List<GpsPointModel> mGpsPointList = new ArrayList<GpsPointModel>();
    private EmptyLayout emptyLayout;

    @Override
    protected void initViews(final Bundle bundle) {
        super.initViews(bundle);
        setContentView(R.layout.layout_map);
        emptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        // Retry handler: with no network it sets state 2 and returns the layout to state 1 after
        // 300 ms without sending a request; with a network it sets state 2 and reissues
        // loadMapData.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.lambdaOnClick(v);
                if (!NetworkUtil.isNetworkAvailable()) {
                    emptyLayout.setErrorType(2);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emptyLayout.setErrorType(1);
                        }
                    }, 300);
                } else {
                    emptyLayout.setErrorType(2);
                    loadMapData();
                }
            }
        });
        // getStringExtra returns null for a missing extra, so these fields can become null despite
        // their empty-string initializers.
        carrierOrderId = getIntent().getStringExtra("carrierOrderId");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");

        if (mTitleBar != null) {
            mTitleBar.setTitle("订单详情");
            mTitleBar.setLeftImageResource(R.mipmap.back_grey);
        }
        //高德地图隐私合规设置
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // The privacy calls above run before the MapView is looked up and created, so the consent
        // state is set before any map exists; mMapView.onCreate is called here so the later
        // lifecycle forwarding acts on a created view.
        mMapView = (MapView) findViewById(R.id.map);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(bundle);

    }

    /**
     * 请求地图数据
     */
    private void loadMapData() {
        // Sends the three parallel key/value arrays as the vehicle-track request with request code
        // 37, which apiSuccessResp checks; dataManagementCenter is assigned only in initData, so
        // this must not run before initData.
        String userId = SharedPreferencesHelper.getUserId();
        String[] keys = {"userId", "carrierOrderId", "vehicleNumber"};
        String[] values = {userId, carrierOrderId, vehicleNumber};
        // The loading dialog is dismissed again in both apiSuccessResp and showErrorMsg.
        showDefaultLoadingDialog();
        dataManagementCenter.getData(Api.getVehicleTrack(keys, values), DataType.net, 37, true);
    }

    @Override
    protected void initData(Bundle bundle) {
        // Created before the first loadMapData so the request has a sender; onDestroy detaches it
        // from this view.
        dataManagementCenter = new DataManagementCenter(MapActivity.this);
        loadMapData();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The MapView's own lifecycle methods are forwarded from each matching activity callback,
        // keeping the map in step with the activity.
        mMapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The null check covers a destroy that happens before initData has assigned the center.
        if (dataManagementCenter != null) {
            dataManagementCenter.detachView();
        }
    }

    @Override
    public void showErrorMsg(int requestCode, String resultCode, String msg) {
        // Runs on a failed request: dismisses the loading dialog, hides the map behind the error
        // layout and shows the message; any exception in these steps is swallowed.
        try {
            dismissLoadingDialog();
            emptyLayout.setErrorType(9);
            mMapView.setVisibility(View.GONE);
            ToastUtils.toast(msg);
        } catch (Exception e) {
        }

    }

    @Override
    public void apiSuccessResp(BaseResponse resultModel, int requestCode) {
        // Any exception here shows the empty state after the loading dialog is dismissed.
        try {
            dismissLoadingDialog();
            // Only request code 37 from loadMapData is handled; other codes just dismiss the
            // dialog.
            if (requestCode == 37) {
                VehicleTrackResponseBean vehicleTrackResponseBean = (VehicleTrackResponseBean) resultModel;
                if (vehicleTrackResponseBean != null) {
                    // A null bean leaves mOriginList unchanged, so the size check below sees the
                    // earlier list, which starts out empty.
                    mOriginList = getTrackList(vehicleTrackResponseBean.getTrackData());
                }
                if (mOriginList.size() == 0) {
                    //没有数据
                    emptyLayout.setErrorType(9);
                    mMapView.setVisibility(View.GONE);
                } else {
                    //正常绘制运输路线
                    emptyLayout.setErrorType(4);
                    mMapView.setVisibility(View.VISIBLE);
                    //构造平滑路径工具
                    mpathSmoothTool = new PathSmoothTool();
                    mpathSmoothTool.setIntensity(8);
                    // The map is fetched once and reused, so repeated responses draw onto the same
                    // AMap instance.
                    if (amap == null) {
                        amap = mMapView.getMap();
                    }
                    amap.setOnMapLoadedListener(this);
                    //轨迹绘制
                    drawTrackMap(mOriginList);
                }
                // drawHeatMap runs after both branches, even when the map view is hidden for lack
                // of data, so amap is fetched here as well when the empty branch skipped it.
                if (amap == null) {
                    amap = mMapView.getMap();
                }
                drawHeatMap();
            }
        } catch (Exception e) {
            emptyLayout.setErrorType(9);
            mMapView.setVisibility(View.GONE);
        }
    }

    /**
     * 绘制热力图
     */
    private void drawHeatMap() {
        // Builds 500 points, each offset from the fixed center by Math.random() * 0.5 - 0.25 on
        // each axis, which is within [-0.25, 0.25) degrees, so all fall in a 0.5-degree square;
        // these points do not come from the track data.
        LatLng[] latlngs = new LatLng[500];
        double centerLat = 39.904979;
        double centerLng = 116.40964;
        double x = 0.5;
        for (int i = 0; i < 500; i++) {
            double lat = Math.random() * x - x / 2;
            double lng = Math.random() * x - x / 2;
            latlngs[i] = new LatLng(centerLat + lat, centerLng + lng);
        }

        // 构建热力图 HeatmapTileProvider
        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // 设置 热力图 经纬度点集合
        builder.data(Arrays.asList(latlngs));
        //设置渐变色
        builder.gradient(ALT_HEATMAP_GRADIENT);
        // 构造 热力图对象
        HeatmapTileProvider heatmapTileProvider = builder.build();
        // 初始化 TileOverlayOptions
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
        // Each call adds a further tile overlay; nothing here removes earlier heatmap layers.
        tileOverlayOptions.tileProvider(heatmapTileProvider); // 设置 瓦片图层的提供者
        // 向地图上添加 热力图瓦片图层
        amap.addTileOverlay(tileOverlayOptions);
    }

    /**
     * 轨迹绘制
     */
    private void drawTrackMap(List<LatLng> originlist) {
        // Any exception while drawing is swallowed, leaving on the map whatever was already added.
        try {
            if (originlist.size() > 0) {
                //用于移动到的第一个点
                LatLng movePoint = originlist.get(0);
                LatLng endPoint = originlist.get(originlist.size() - 1);
                // The whole list becomes one textured polyline of width 40, with start and end
                // icons placed on the first and last points.
                amap.addPolyline(new PolylineOptions().setCustomTexture(
                        BitmapDescriptorFactory.fromResource(R.mipmap.grasp_trace_line))
                        .width(40).addAll(originlist));
                amap.addMarker(new MarkerOptions().position(movePoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
                amap.addMarker(new MarkerOptions().position(endPoint)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.end)));
                LatLngBounds bounds = null;
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                for (int i = 0; i < originlist.size(); i++) {
                    boundsBuilder.include(originlist.get(i));//把所有点都include进去（LatLng类型）
                }
                bounds = boundsBuilder.build();
                // The camera animates to the bounding box that includes every point, with 100
                // pixels of padding.
                amap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
            }
        } catch (Exception e) {

        }
    }

    /**
     * 组装运输轨迹的坐标(WGS84 转换为 GCJ-02)
     */
    private List<LatLng> getTrackList(List<String> trackList) {
        // Each string in trackList is parsed as JSON into a VehicleTrackModel whose result holds
        // the points. Each lat/lon string is parsed, with unparsable values becoming 0.0, then
        // divided by RULER_SIZE and converted from WGS84 to GCJ-02. A null or empty trackList, or
        // entries without results, add nothing.
        double latitude = 0.0;
        double longitude = 0.0;
        List<LatLng> originList = new ArrayList<LatLng>();
        if (trackList != null && trackList.size() > 0) {
            for (int s = 0; s < trackList.size(); s++) {
                VehicleTrackModel vehicleTrackModel = GsonUtil.fromJson(trackList.get(s), VehicleTrackModel.class);
                List<GpsPointModel> locationList = vehicleTrackModel.getResult();
                if (locationList != null && locationList.size() > 0) {
                    mGpsPointList.addAll(locationList);
                    for (int i = 0; i < locationList.size(); i++) {
                        GpsPointModel locationModel = locationList.get(i);
                        latitude = Util.parseDoubleDefault(locationModel.getLat(), 0.0) / RULER_SIZE;
                        longitude = Util.parseDoubleDefault(locationModel.getLon(), 0.0) / RULER_SIZE;
                        Gps gps = PositionUtil.gps84_To_Gcj02(latitude, longitude);
                        // The converted coordinates are read back through getWgLat and getWgLon.
                        originList.add(new LatLng(gps.getWgLat(), gps.getWgLon()));
                    }
                }
            }
        }
        return originList;
    }

    /**
     * 渐变色
     */
    private static final int[] ALT_HEATMAP_GRADIENT_COLORS = {
            Color.argb(0, 0, 255, 255),
            Color.argb(170, 0, 255, 0),
            Color.rgb(125, 191, 0),
            Color.rgb(185, 71, 0),
            Color.rgb(255, 0, 0)};

    /**
     * Pairs one-to-one with the five colors: alpha-0 cyan at 0.0 hides the lowest intensities,
     * green starts at 0.10, and the last color, opaque red, is reached at 1.0.
     */
    public static final float[] ALT_HEATMAP_GRADIENT_START_POINTS = {
            0.0f, 0.10f, 0.20f, 0.60f, 1.0f};

    /**
     * Static fields initialize in textual order, so this must stay below the two arrays it reads;
     * placed above them, it would be built from nulls.
     */
    public static final Gradient ALT_HEATMAP_GRADIENT = new Gradient(
            ALT_HEATMAP_GRADIENT_COLORS, ALT_HEATMAP_GRADIENT_START_POINTS
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing hooks bracket the super call so that its time is included in the
        // measurement.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registered as the load listener in apiSuccessResp, but it does nothing when the map finishes
     * loading.
     */
    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

/*
 * Shows an offline training's place on a Baidu map. initData reads the OfflineTrain from the
 * "item" extra and sends its address to a geocoding web service through OkHttp. Unless the call
 * was cancelled, the callback posts addMarker to the main thread; it draws a marker labelled with
 * the address at trainLatLng, centres and zooms the map there, then asks once for the device's
 * position and shows it too. trainLatLng is written on OkHttp's thread before that post and read
 * on the main thread after it, and onDestroy cancels the call and stops locating.
 */
package com.quasalor.ztb.ui.home.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.quasalor.ztb.R;
import com.quasalor.ztb.network.mapper.OfflineTrain;
import com.lorrovik.alib.base.BaseActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView mapView;

    /**
     * Taken from mapView in initData and used only from the main thread.
     */
    BaiduMap mBaiduMap;
    LatLng myLatLng;
    OfflineTrain mData;
    /**
     * Marker position when geocoding fails or returns a non-zero status; replaced by the geocoded
     * point on success.
     */
    LatLng trainLatLng = new LatLng(39.963175, 116.400244);
    /**
     * Both are stopped when the screen is destroyed.
     */
    private Call geocodeCall;
    private LocationClient locationClient;
    /**
     * The geocode answer comes on OkHttp's thread; the marker is added on the main thread.
     */
    private final Runnable addMarker = new Runnable() {
        @Override
        public void run() {
            addMarkerAndInfoWindow();
        }
    };

    public MapActivity() {
        // Set in the constructor so the inherited flag is in place before any lifecycle method
        // runs.
        statusBarIsLight = false;
    }

    @Override
    protected void initView() {
        // The Baidu SDK has to be initialised before a layout containing a MapView is inflated,
        // which is why this comes before setContentView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A failed cast is only logged.
        try {
            mData = (OfflineTrain) getIntent().getSerializableExtra("item");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        mapView.showZoomControls(false);
        mBaiduMap = mapView.getMap();

        requestBaiduAddress2LatLng();
    }

    @Override
    protected void initControl() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling makes OkHttp call onFailure with isCanceled() true, which the callback checks
        // so no marker is posted to a destroyed screen.
        geocodeCall.cancel();
        if (locationClient != null) locationClient.stop();
        // MapView is passed destroy, resume and pause so its rendering follows the activity
        // lifecycle.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 添加标记和信息窗口
     */
    private void addMarkerAndInfoWindow() {
        // Posted to the main thread by the geocode callbacks.
        View view = LayoutInflater.from(this).inflate(R.layout.marker_map, null);
        TextView address_tv = view.findViewById(R.id.address_tv);
        // fromView renders the inflated layout into a bitmap, so the address text has to be set
        // before that call.
        address_tv.setText(mData.getDetail().getOffTrainAddress());
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions option = new MarkerOptions().position(trainLatLng).icon(bitmap);
        mBaiduMap.addOverlay(option);

        // Locating starts only here, after the marker is drawn and the camera has moved to it.
        updateMapBound();
        startLocation();
    }

    /**
     * 显示我的位置
     */
    private void showMyLocation(BDLocation location) {
        // The position is drawn only because my-location is switched on first; the accuracy circle
        // uses the fix's radius.
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude()).longitude(location.getLongitude())
                .build();
        mBaiduMap.setMyLocationData(locData);
    }

    /**
     * 设置地图显示的经纬度和缩放比例
     */
    public void updateMapBound() {
        // Centring and zooming are two separate status updates; zoom level 17 is then applied
        // around the new centre.
        MapStatusUpdate center = MapStatusUpdateFactory.newLatLng(trainLatLng);
        mBaiduMap.setMapStatus(center);
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(17);
        mBaiduMap.setMapStatus(zoom);
    }

    /**
     * 百度地址地理经纬度
     * get请求
     */
    private void requestBaiduAddress2LatLng() {
        // A new client per request, with 10-second connect and write timeouts and a 30-second read
        // timeout.
        OkHttpClient.Builder client_builder = new OkHttpClient.Builder();
        client_builder.connectTimeout(10, TimeUnit.SECONDS);
        client_builder.writeTimeout(10, TimeUnit.SECONDS);
        client_builder.readTimeout(30, TimeUnit.SECONDS);
        OkHttpClient ok_http_client = client_builder.build();

        Request.Builder request_builder = new Request.Builder();
        // Uri.encode percent-encodes the address so spaces and non-ASCII characters survive in the
        // query string.
        request_builder.url(getString(R.string.geocoder_url) + "?output=json&address=" + Uri.encode(mData.getDetail().getOffTrainAddress()) + "&ak=" + "YOUR_BAIDU_AK" + "&mcode=" + "YOUR_BAIDU_MCODE");
        Request request = request_builder.get().build();
        // Kept in geocodeCall so onDestroy can cancel it.
        Call call = geocodeCall = ok_http_client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("地理编码", "地理编码失败");
                // cancelled at destroy: the screen is gone
                if (!call.isCanceled()) runOnUiThread(addMarker);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String result = response.body().string();
                    Log.e("地理编码", "地理编码结果 -> " + result);

                    JSONObject jsonObject = JSONObject.parseObject(result);
                    String status = jsonObject.getString("status");
                    // Status "0" means success. Any other status, an exception, or a network
                    // failure all still add the marker at the current trainLatLng.
                    if (TextUtils.equals("0", status)) {
                        // A success reply nests the point as result.location.lat and lng.
                        // trainLatLng is replaced only after both parse, so a bad number skips the
                        // assignment and the catch still posts the marker at the old point; a
                        // reply with status "1" takes the else branch the same way.
                        JSONObject location = jsonObject.getJSONObject("result").getJSONObject("location");
                        String lat = location.getString("lat");
                        String lng = location.getString("lng");
                        trainLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                        runOnUiThread(addMarker);
                    } else {
                        runOnUiThread(addMarker);
                    }

                } catch (Throwable e) {
                    e.printStackTrace();
                    runOnUiThread(addMarker);
                }
            }
        });
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Stored in locationClient for onDestroy and captured as a final local for the listener to
        // stop.
        final LocationClient location_client = locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setTimeOut(9000);    //连接超时时间：9秒
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);   //高精度定位
        option.setCoorType("bd09ll");   //返回结果坐标系
        // A scan span of 0 asks for a single fix; bd09ll matches the coordinate system the Baidu
        // map draws in.
        option.setScanSpan(0);  //是否发起定位请求：单次定位
        option.setOpenGps(true);    //使用GPS
        option.setIgnoreKillProcess(true);
        location_client.setLocOption(option);
        location_client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                myLatLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                showMyLocation(bdLocation);
                // Stopped after the first delivered fix, so the user's position is shown once and
                // not tracked.
                location_client.stop();
            }
        });
        location_client.start();
    }
}

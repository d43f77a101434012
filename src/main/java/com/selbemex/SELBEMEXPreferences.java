/*
 * Wraps one private SharedPreferences file. Each setter writes its key with apply(), which writes
 * to disk asynchronously but is visible to the next read at once. Each getter returns a fixed
 * default when its key is absent. setServerAddress is the one member that does more: it stores the
 * address, derives use_secure from the port, then probes the server's /status and reports through
 * CallBack.
 */
package com.selbemex;

import android.content.Context;
import android.content.SharedPreferences;

import com.selbemex.callbacks.CallBack;
import com.selbemex.utils.OkHttpUtil;
import com.selbemex.utils.SELBEMEXUrls;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The conference SDK's settings, kept in SharedPreferences: servers and account, SIP, the capture
 * and encoding formats, and the engine's switches. A value never set reads as its default here.
 */
public class SELBEMEXPreferences {

    private static final String FILE = "selbemex_preferences";

    private final SharedPreferences prefs;

    public SELBEMEXPreferences(Context context) {
        // Every instance opens the same file by name, so all of them share one store.
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void setDeviceId(String value) {
        prefs.edit().putString("device_id", value).apply();
    }

    public void setToken(String value) {
        // Stored under "token", separate from the session token that SELBEMEX holds in memory.
        prefs.edit().putString("token", value).apply();
    }

    public void setImageFilePath(String value) {
        prefs.edit().putString("image_file_path", value).apply();
    }

    public String getImageFilePath() {
        // Empty string when never set.
        return prefs.getString("image_file_path", "");
    }

    public String getApiServer() {
        // Empty until setServerAddress stores one; SELBEMEX builds every conference URL from it.
        return prefs.getString("api_server", "");
    }

    /**
     * Keeps the conference server's address ("host:port"; https on port 443, else http) and checks that
     * it answers: cb.success with its status, or cb.failure with the reason, off the main thread.
     */
    public void setServerAddress(String host, String port, CallBack cb) {
        // For example, host h with port "443" stores "h:443" and use_secure true; port "8080"
        // stores use_secure false.
        String address = host + ":" + port;
        // The address is saved before the probe, so it stays even when the check fails.
        prefs.edit().putString("api_server", address).putBoolean("use_secure", "443".equals(port)).apply();
        // No headers are sent, so the probe carries no token.
        OkHttpUtil.doGet(SELBEMEXUrls.base(address) + "/status", null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                cb.failure("服务器连接失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before closing; the status code is still read afterwards, from
                // the same response.
                String body = response.body().string();
                response.close();
                // Only 200 counts as reachable; any other code fails with a message that carries
                // that code.
                if (response.code() == 200) {
                    cb.success(body);
                } else {
                    cb.failure("服务器地址不可用（" + response.code() + "）");
                }
            }
        });
    }

    public String getNewApiServer() {
        return prefs.getString("new_api_server", "");
    }

    public void setAccount(String value) {
        prefs.edit().putString("account", value).apply();
    }

    public String getAccount() {
        return prefs.getString("account", "");
    }

    public void setPassword(String value) {
        prefs.edit().putString("password", value).apply();
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void setAccessToken(String value) {
        prefs.edit().putString("access_token", value).apply();
    }

    public String getAccessToken() {
        return prefs.getString("access_token", "");
    }

    public void setCertMode(String value) {
        prefs.edit().putString("cert_mode", value).apply();
    }

    public String getCertMode() {
        return prefs.getString("cert_mode", "");
    }

    public void setPlatType(String value) {
        prefs.edit().putString("plat_type", value).apply();
    }

    public String getPlatType() {
        return prefs.getString("plat_type", "");
    }

    public String getSipServer() {
        return prefs.getString("sip_server", "");
    }

    public String getSipDomain() {
        return prefs.getString("sip_domain", "");
    }

    public String getSipUsername() {
        return prefs.getString("sip_username", "");
    }

    public String getSipPassword() {
        return prefs.getString("sip_password", "");
    }

    public void setSipProtocol(String value) {
        prefs.edit().putString("sip_protocol", value).apply();
    }

    public String getSipProtocol() {
        // UDP unless set.
        return prefs.getString("sip_protocol", "UDP");
    }

    public String getRtspURL() {
        return prefs.getString("rtsp_url", "");
    }

    public int getVideoEncoder() {
        return prefs.getInt("video_encoder", 1);
    }

    public int getVideoWidthCamera() {
        // Camera capture defaults to 1280x720 at 30 fps, and general capture to the same;
        // presentation capture defaults to 1920x1080 at 15 fps.
        return prefs.getInt("video_width_camera", 1280);
    }

    public int getVideoHeightCamera() {
        return prefs.getInt("video_height_camera", 720);
    }

    public int getFpsCamera() {
        return prefs.getInt("fps_camera", 30);
    }

    public int getBandwidthCamera() {
        // Defaults to 2048; SELBEMEX copies it into bandwidthOut when it is built.
        return prefs.getInt("bandwidth_camera", 2048);
    }

    public int getVideoWidthCapture() {
        return prefs.getInt("video_width_capture", 1280);
    }

    public int getVideoHeightCapture() {
        return prefs.getInt("video_height_capture", 720);
    }

    public int getFpsCapture() {
        return prefs.getInt("fps_capture", 30);
    }

    public int getFpsMax() {
        return prefs.getInt("fps_max", 30);
    }

    public int getVideoPresentationWidthCapture() {
        return prefs.getInt("video_presentation_width_capture", 1920);
    }

    public int getVideoPresentationHeightCapture() {
        return prefs.getInt("video_presentation_height_capture", 1080);
    }

    public int getFpsPresentationCapture() {
        return prefs.getInt("fps_presentation_capture", 15);
    }

    public int getFpsPresentationMax() {
        return prefs.getInt("fps_presentation_max", 15);
    }

    public int getBandwidthPresentation() {
        // Defaults: presentation 1024, small stream 256, and SIP 1024.
        return prefs.getInt("bandwidth_presentation", 1024);
    }

    public int getBandwidthSmall() {
        return prefs.getInt("bandwidth_small", 256);
    }

    public int getFpsSmall() {
        return prefs.getInt("fps_small", 15);
    }

    public int getSipBandwidth() {
        return prefs.getInt("sip_bandwidth", 1024);
    }

    public int getAudioJitterBufferMaxPackets() {
        // 50 packets unless set.
        return prefs.getInt("audio_jitter_buffer_max_packets", 50);
    }

    public int getAudioForceDelayValue() {
        return prefs.getInt("audio_force_delay_value", 0);
    }

    public void setPrintLogs(boolean value) {
        prefs.edit().putBoolean("print_logs", value).apply();
    }

    public boolean isPrintLogs() {
        return prefs.getBoolean("print_logs", false);
    }

    public boolean isUseSecure() {
        // Defaults to true, so a secure connection is assumed until setServerAddress stores a port
        // other than "443".
        return prefs.getBoolean("use_secure", true);
    }

    public boolean isUseAES() {
        // This and the switches below default to false, except the H.264 hardware encoder switch.
        return prefs.getBoolean("use_aes", false);
    }

    public boolean isShiTongPlatform() {
        return prefs.getBoolean("shitong_platform", false);
    }

    public boolean isSimulcast() {
        return prefs.getBoolean("simulcast", false);
    }

    public boolean isMultistream() {
        return prefs.getBoolean("multistream", false);
    }

    public boolean isSendSmallStream() {
        return prefs.getBoolean("send_small_stream", false);
    }

    public boolean isSipEnable() {
        return prefs.getBoolean("sip_enable", false);
    }

    public void setSipRegisterEnable(boolean value) {
        prefs.edit().putBoolean("sip_register_enable", value).apply();
    }

    public boolean isSipRegisterEnable() {
        return prefs.getBoolean("sip_register_enable", false);
    }

    public boolean isSipRtxEnable() {
        return prefs.getBoolean("sip_rtx_enable", false);
    }

    public boolean isEnableH264HardwareEncoder() {
        // The encoder flag defaults to true and the decoder flag is a disable switch that defaults
        // to false, so both start out using hardware.
        return prefs.getBoolean("enable_h264_hardware_encoder", true);
    }

    public boolean isDisableH264HardwareDecoder() {
        return prefs.getBoolean("disable_h264_hardware_decoder", false);
    }

    public boolean isUseOpenslES() {
        return prefs.getBoolean("use_opensl_es", false);
    }

    public boolean isAudioForceDelay() {
        return prefs.getBoolean("audio_force_delay", false);
    }

    public boolean isAudioJitterBufferFastAccelerate() {
        return prefs.getBoolean("audio_jitter_buffer_fast_accelerate", false);
    }

    public boolean isPrintDUMPAudio() {
        return prefs.getBoolean("print_dump_audio", false);
    }

    public boolean isDisableFrameDropper() {
        return prefs.getBoolean("disable_frame_dropper", false);
    }

    public boolean isForceDupPackets() {
        return prefs.getBoolean("force_dup_packets", false);
    }
}

/*
 * Runs as a foreground Android service that drives a VCRegistration session and relays its
 * callbacks to the app as broadcasts with action VC_ACTION, scoped to this package. Start intents
 * carry a CMD extra naming a command: login, logout, hangup or a verify-user response. A start
 * with no intent or no command logs in again with the credentials saved in SELBEMEXPreferences.
 * Push messages arriving through the listener's onMessage are parsed in one of two JSON formats,
 * chosen by the platform preference. An incoming call is kept in incomingCall so that a later
 * hangup command can use its conference alias and token.
 */
package com.selbemex.registration;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;

import com.selbemex.SELBEMEXPreferences;
import com.selbemex.entities.IncomingCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate builds the preferences and the registration before the system delivers any
 * onStartCommand, so both fields are set whenever a command is handled.
 */
public class VCService extends Service {

  public static final String TAG = "VCService";
  public static final String VC_ACTION = "VCService.intent.action";

  public static final String PACKAGE_NAME = "package_name";

  /**
   * CMD is the key for the command in start intents, and MSG is the key for the event type in
   * outgoing broadcasts; MSG_CMD marks a push message forwarded as raw JSON text.
   */
  public static final String CMD = "cmd";
  public static final String MSG = "msg";
  public static final String MSG_CMD = "msg_cmd";

  public static final String CMD_LOGIN = "login";
  public static final String CMD_LOGOUT = "logout";
  public static final String CMD_HANGUP = "hangup";
  /**
   * DATA_* keys name the login parameters read from start intents; DATA_BROADCAST carries each
   * broadcast's payload, whose type depends on MSG: IncomingCall for incoming, boolean for online
   * status, String otherwise.
   */
  public static final String DATA_PLAT_TYPE = "data_plat_type";
  public static final String DATA_ACCOUNT = "data_account";
  public static final String DATA_PASSWORD = "data_password";
  public static final String DATA_ACCESS_TOKEN = "data_access_token";
  public static final String DATA_CERTMODE = "data_certmode";
  public static final String DATA_BROADCAST = "data_broadcast";
  public static final String DATA_HANGUP_REASON = "data_hangup_reason";

  /**
   * These are values of the MSG extra; MSG_LOGOUT has the same text as CMD_LOGOUT, but the two
   * live under different keys, so they never clash.
   */
  public static final String MSG_LOGIN_SUCCESS = "login_success";
  public static final String MSG_LOGIN_FAILED = "login_failed";
  public static final String MSG_LOGOUT = "logout";
  public static final String MSG_USER_INFO = "user_info";
  public static final String MSG_SESSION_ID = "session_id";
  public static final String MSG_ONLINE_STATUS = "online_status";
  public static final String MSG_INCOMING = "incoming";
  public static final String MSG_INCOMING_CANCELLED = "incoming_cancelled";

  /**
   * The JSON under DATA_VERIFY_USER_JSON is passed to VCRegistration.handleResponse unchanged.
   */
  public static final String CMD_HANDLE_VERIFY_USER = "handle_verify_user";
  public static final String DATA_VERIFY_USER_JSON = "verify_user_json";


  /**
   * Overwritten by every incoming-call push and null if parsing failed; the hangup command reads
   * it, so only the most recent call can be hung up.
   */
  public IncomingCall incomingCall;

  public SELBEMEXPreferences selbemexPreferences;

  public VCRegistration vcRegistration;

  /**
   * Only called on API 26+, because NotificationChannel and setChannelId do not exist below that
   * level.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  private void createNotificationChannel(){
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    String channelId = "my_channel_01";
    String channelName = "channel_name";

    int importance = NotificationManager.IMPORTANCE_LOW;

    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
    notificationChannel.setDescription("channel_description");
    notificationChannel.enableLights(true);
    notificationChannel.setLightColor(0xFFFF0000);
    notificationChannel.enableVibration(true);
    notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

    Notification.Builder builder = new Notification.Builder(this)
        .setContentTitle("New Message")
        .setContentText("You've received new messages.")

        .setChannelId(channelId);

    Notification notification = builder.build();
    // The channel is registered before startForeground posts a notification that names it.
    notificationManager.createNotificationChannel(notificationChannel);
    // The notification id passed to startForeground must not be 0, or the platform rejects it.
    startForeground(1, notification);
  }

  /**
   * Dispatches on "cmdid", which optString turns into "" when absent, so such objects fall to the
   * default branch; e.g. {"cmdid":"logout_now"} logs out, then broadcasts MSG_LOGOUT, while an
   * unknown cmdid forwards the whole object as text under MSG_CMD.
   */
  private void handleJsonObj(JSONObject jsonObject) {
    String pushCmd = jsonObject.optString("cmdid");
    switch (pushCmd) {
      case "logout_now":
        vcRegistration.logout();

        Intent intent = new Intent(VC_ACTION);
        intent.putExtra(MSG, MSG_LOGOUT);
        sendMyBroadcast(intent);
        break;
      case "webrtc_terminal_incoming":
        // optString returns the value's text form, so "results" may be a nested object or a JSON
        // string; if it isn't valid JSON, incomingCall becomes null and is broadcast anyway.
        incomingCall = parseIncomingMsg(jsonObject.optString("results"));

        intent = new Intent(VC_ACTION);
        intent.putExtra(MSG, MSG_INCOMING);
        intent.putExtra(DATA_BROADCAST, incomingCall);
        sendMyBroadcast(intent);
        break;
      default:
        intent = new Intent(VC_ACTION);
        intent.putExtra(MSG, MSG_CMD);
        intent.putExtra(DATA_BROADCAST, jsonObject.toString());
        sendMyBroadcast(intent);
        break;
    }
  }

  /**
   * Tries the payload as one object first; on JSONException it retries it as an array, so
   * "[{...},{...}]" yields two dispatches in array order.
   */
  private void parseCMDJson(String data) {
    try {
      JSONObject jsonObject = new JSONObject(data);

      handleJsonObj(jsonObject);

    } catch (JSONException e) {
      e.printStackTrace();
      try {
        JSONArray jsonArray = new JSONArray(data);

        for (int i = 0; i < jsonArray.length(); i++) {
          // If an element is not an object, getJSONObject throws, and the remaining elements are
          // skipped; elements before it have already been dispatched.
          handleJsonObj(jsonArray.getJSONObject(i));
        }
      } catch (JSONException jsonException) {
        jsonException.printStackTrace();
      }
    }

  }

  /**
   * Fields are read with optString, so missing keys become empty strings; only text that isn't
   * valid JSON makes this return null, and the raw text is kept as the last constructor argument.
   */
  private IncomingCall parseIncomingMsg(String data) {
    try {
      JSONObject jsonObject = new JSONObject(data);
      String conference = jsonObject.optString("conference_alias");
      String remote = jsonObject.optString("remote_alias");
      String remoteDisplay = jsonObject.optString("remote_display_name");
      String conferenceName = jsonObject.optString("conference_alias");
      String serviceType = jsonObject.optString("service_type");
      String owner = jsonObject.optString("owner");
      String incomingToken = jsonObject.optString("token");
      String time = jsonObject.optString("time");
      String bsskey = jsonObject.optString("bsskey");
      String platform = jsonObject.optString("platform");
      IncomingCall incomingCall = new IncomingCall(conference, remote, remoteDisplay,
          conferenceName, serviceType, owner, incomingToken,
          time, bsskey, platform, data);

      String callMsg = "inComingCall:" + incomingCall.toString();

      return incomingCall;
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return null;
  }

  /**
   * Handles two formats: when "_command" is "event", it switches on "_eventName" and the call data
   * sits in a nested "data"; otherwise it switches on the top-level "event". Event names that
   * match no case are dropped without a broadcast.
   */
  private void parseMSGJson(String data) {
    try {
      JSONObject jsonObject = new JSONObject(data);

      if (jsonObject.has("_command") && jsonObject.optString("_command")
          .equals("event")) {

        String _eventName = jsonObject.optString("_eventName");
        switch (_eventName) {
          case "incoming":

            incomingCall = parseIncomingMsg(jsonObject.optString("data"));

            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_INCOMING);
            intent.putExtra(DATA_BROADCAST, incomingCall);
            sendMyBroadcast(intent);
            break;
          case "incoming_cancelled":
            intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_INCOMING_CANCELLED);
            sendMyBroadcast(intent);
            break;
        }
      } else {
        String event = jsonObject.optString("event");
        switch (event) {
          case "create_pushcall":
            // In this format the call fields are top-level, so the whole message is parsed as the
            // call.
            incomingCall = parseIncomingMsg(data);

            Intent intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_INCOMING);
            intent.putExtra(DATA_BROADCAST, incomingCall);
            sendMyBroadcast(intent);
            break;

          case "cancel_pushcall":
            intent = new Intent(VC_ACTION);
            intent.putExtra(MSG, MSG_INCOMING_CANCELLED);
            sendMyBroadcast(intent);
            break;
        }
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void sendMyBroadcast(Intent intent) {
    // The package name travels as an extra, and setPackage limits delivery to this app's
    // receivers.
    intent.putExtra(PACKAGE_NAME, getPackageName());
    intent.setPackage(getPackageName());

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // FLAG_RECEIVER_INCLUDE_BACKGROUND, hidden in the public SDK
      intent.addFlags(0x01000000);
    }

    sendBroadcast(intent);
  }

  /**
   * Maps each VCRegistration callback to one MSG value, with the callback's argument, if any, as
   * the DATA_BROADCAST payload.
   */
  public VCRegistraionListener listener = new VCRegistraionListener() {
    @Override
    public void onLoginFailed(String reason) {
      String logMsg = "onLoginFailed:" + reason;

      Intent intent = new Intent(VC_ACTION);
      intent.putExtra(MSG, MSG_LOGIN_FAILED);
      intent.putExtra(DATA_BROADCAST, reason);
      sendMyBroadcast(intent);
    }

    @Override
    public void onLoginSuccess() {
      Intent intent = new Intent(VC_ACTION);
      intent.putExtra(MSG, MSG_LOGIN_SUCCESS);
      sendMyBroadcast(intent);
    }

    @Override
    public void onMessage(String message) {
      String logMsg = "onMessage:" + message;

      // The platform flag selects the cmdid-based format (parseCMDJson) or the event-based format
      // (parseMSGJson).
      if (selbemexPreferences.isShiTongPlatform()) {
        parseCMDJson(message);
      } else {
        parseMSGJson(message);
      }
    }

    @Override
    public void onSessionID(String sessionID) {
      String logMsg = "onSessionID:" + sessionID;

      Intent intent = new Intent(VC_ACTION);
      intent.putExtra(MSG, MSG_SESSION_ID);
      intent.putExtra(DATA_BROADCAST, sessionID);
      sendMyBroadcast(intent);
    }

    @Override
    public void onUserInfo(String userInfo) {
      String logMsg = "onUserInfo:" + userInfo;

      Intent intent = new Intent(VC_ACTION);
      intent.putExtra(MSG, MSG_USER_INFO);
      intent.putExtra(DATA_BROADCAST, userInfo);
      sendMyBroadcast(intent);
    }

    @Override
    public void onlineStatus(boolean isOnline) {
      String logMsg = "onlineStatus:" + isOnline;

      Intent intent = new Intent(VC_ACTION);
      intent.putExtra(MSG, MSG_ONLINE_STATUS);
      intent.putExtra(DATA_BROADCAST, isOnline);
      // The payload here is a boolean, so receivers must read it with getBooleanExtra.
      sendMyBroadcast(intent);
    }
  };

  @Override
  public void onCreate() {
    super.onCreate();

    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      createNotificationChannel();
    }

    // Preferences must exist before VCRegistration, which receives them; listener is a field
    // initializer, so it is already set when passed.
    selbemexPreferences = new SELBEMEXPreferences(this);

    vcRegistration = new VCRegistration(selbemexPreferences, listener);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String logMsg = "onStartCommand:" + intent;
    // The system can restart a sticky service with a null intent; Service's default return value
    // is START_STICKY, so this re-login path restores the session after such a restart.
    if (intent == null) {
      vcRegistration.login(selbemexPreferences.getPlatType(),
          selbemexPreferences.getAccount(),
          selbemexPreferences.getPassword(), selbemexPreferences.getAccessToken(),
          selbemexPreferences.getCertMode());

      return super.onStartCommand(intent, flags, startId);
    }

    String cmd = intent.getStringExtra(CMD);

    logMsg = "onStartCommand cmd:" + cmd;

    if (cmd == null) {
      vcRegistration.login(selbemexPreferences.getPlatType(),
          selbemexPreferences.getAccount(),
          selbemexPreferences.getPassword(), selbemexPreferences.getAccessToken(),
          selbemexPreferences.getCertMode());
    } else {
      switch (cmd) {
        case CMD_LOGIN:
          String account = intent.getStringExtra(DATA_ACCOUNT);
          String password = intent.getStringExtra(DATA_PASSWORD);
          String platType = intent.getStringExtra(DATA_PLAT_TYPE);
          String accessToken = intent.getStringExtra(DATA_ACCESS_TOKEN);
          String certMode = intent.getStringExtra(DATA_CERTMODE);

          // Credentials are saved before login so that later restarts with no command log in with
          // them; absent extras arrive as null and are stored as given.
          selbemexPreferences.setAccount(account);
          selbemexPreferences.setPassword(password);
          selbemexPreferences.setAccessToken(accessToken);
          selbemexPreferences.setCertMode(certMode);
          selbemexPreferences.setPlatType(platType);

          vcRegistration.login(platType, account, password, accessToken, certMode);
          break;

        case CMD_LOGOUT:
          vcRegistration.logout();
          break;

        case CMD_HANGUP:
          // The reason defaults to 2 when the extra is absent, and the command is ignored when no
          // incoming call has been recorded.
          int reason = intent.getIntExtra(DATA_HANGUP_REASON, 2);
          if (incomingCall != null) {
            vcRegistration.hangUp(incomingCall.getConferenceAlias(), incomingCall.getToken(),
                reason);
          }
          break;

        case CMD_HANDLE_VERIFY_USER:
          String msg = intent.getStringExtra(DATA_VERIFY_USER_JSON);
          vcRegistration.handleResponse(msg);
          break;
      }
    }

    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

/*
 * Base for per-platform sign-on and sharing handlers: subclasses supply the platform name and may
 * override the auth, type, result and listener hooks, which default to doing nothing. init stores
 * an application-wide context from DeviceInfo, keeps the given context weakly when it is an
 * Activity, and logs the platform and handler once per instance. The orDefault methods swap a null
 * listener for one that only logs a debug message.
 */
package d.r.d.sso;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import social.share.sdk.AuthListener;
import social.share.sdk.ShareInfo;
import social.share.sdk.ShareListener;
import social.share.sdk.Platforms.PlatformInfo;
import d.r.d.gender.ShareMedia;
import social.share.sdk.utils.DeviceInfo;
import social.share.sdk.utils.Logger;
import social.share.sdk.utils.ShareMessages;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class SsoHandler {

  /**
   * Returned by getInfo for every handler whose info is null, so all those handlers share this one
   * instance.
   */
  public static final ShareInfo defaultInfo = new ShareInfo();
  public ShareInfo info;
  public Context context = null;
  /**
   * Weak so the handler does not keep an Activity alive; get() can return null once that Activity
   * is collected.
   */
  public WeakReference<Activity> activityRef;
  public String platformId = "";

  /**
   * Set after the first log in init, so later init calls on the same handler skip the platform
   * message.
   */
  public boolean reported = false;

  public Context getContext() {
    return context;
  }

  public final ShareInfo getInfo() {
    return info == null ? defaultInfo : info;
  }

  public abstract String getPlatformName();

  public boolean isAuthRequired() {
    return false;
  }


  /**
   * A non-null listener comes back unchanged; otherwise each call builds a new listener whose
   * onStart is empty and whose other callbacks only log.
   */
  public ShareListener orDefaultListener(ShareListener listener) {
    if (listener != null) {
      return listener;
    }
    return new ShareListener() {
      @Override
      public void onCancel(ShareMedia media, int stCode) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }

      @Override
      public void onStart(ShareMedia media) {
      }

      @Override
      public void onError(ShareMedia media, int stCode, Throwable t) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }

      @Override
      public void onComplete(ShareMedia media, int stCode, Map<String, String> data) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }
    };
  }


  public AuthListener orDefaultAuthListener(AuthListener listener) {
    if (null != listener) {
      return listener;
    }

    return new AuthListener() {

      @Override
      public void onResult(ShareMedia media) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }

      @Override
      public void onCancel(ShareMedia media) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }

      @Override
      public void onError(ShareMedia media, Throwable t) {
        Logger.debug(ShareMessages.MessageKeys.NO_LISTENER);
      }
    };
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }


  public int getType() {
    return 0;
  }

  public void setListener(ShareListener listener) {

  }

  public void init(Context context, PlatformInfo info) {
    Logger.debug("xxxxxx UMSSOHandler 7.1.4");
    // The context argument is not stored here; it is kept, weakly, only when it is an Activity.
    this.context = DeviceInfo.getContext();
    if (context instanceof Activity) {
      activityRef = new WeakReference<Activity>((Activity) context);
    }

    // 只输出一次平台与处理器信息
    if (!reported) {
      // On the first call info must be non-null, because its name is read here.
      String platformLabel = ShareMessages.MessageGroup.formatPlatform(info.getName().getKey());
      Logger
        .info(ShareMessages.MessageGroup.HEADER, platformLabel + getPlatformName(),
          ShareMessages.MessageGroup.HANDLER_PREFIX + toString());
      reported = true;
    }
  }
}

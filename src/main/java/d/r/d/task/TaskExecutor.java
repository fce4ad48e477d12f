/*
 * Runs work off the main thread and posts results back to it through a Handler on the main Looper.
 * AsyncTask.execute chains these steps: onPreExecute runs on the main thread, doInBackground runs
 * on a worker, and onPostExecute receives its result back on the main thread.
 */
package d.r.d.task;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import social.share.sdk.utils.DialogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

  /**
   * Because this is false by default, execute starts a new Thread per call and the pools stay
   * idle.
   */
  public static boolean useThreadPool = false;
  // 全局共享的线程池, 每个固定为"5"个线程
  public static ExecutorService backgroundPool = null;
  public static ExecutorService parallelPool = null;

  static {
    backgroundPool = Executors.newFixedThreadPool(5);
    parallelPool = Executors.newFixedThreadPool(5);
  }

  public static void execute(Runnable runnable, boolean isParallel) {
    if (useThreadPool) {
      if (isParallel) {
        parallelPool.execute(runnable);
      } else {
        backgroundPool.execute(runnable);
      }
    } else {
      new Thread(runnable).start();
    }
  }

  public static android.os.Handler mainHandler = null;

  /**
   * Post always queues the runnable, so even a call made on the main thread runs it later rather
   * than inline.
   */
  public static void runOnUiThread(final Runnable runnable) {
    if (mainHandler == null) {
      mainHandler = new android.os.Handler(Looper.getMainLooper());
    }
    mainHandler.post(runnable);
  }

  public static abstract class DialogAsyncTask<T> extends AsyncTask {

    /**
     * Passed to showDialog and dismissDialog; the constructor does not assign it.
     */
    public Dialog dialog = null;

    public DialogAsyncTask(Context c) {
      super();
    }

    @Override
    public void onPostExecute(Object result) {
      super.onPostExecute(result);

      // 关闭对话框
      DialogUtils.dismissDialog(dialog); // 关闭对话框
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      // 显示对话框
      DialogUtils.showDialog(dialog); // 显示对话框
    }
  }

  public static abstract class AsyncTask<Result> {

    public void onPreExecute() {
    }

    public abstract Result doInBackground();

    public void onPostExecute(Result result) {
    }

    public Runnable worker;

    public final AsyncTask<Result> execute() {
      worker = new Runnable() {

        @Override
        public void run() {
          final Result result = doInBackground();

          // 在后台工作完成之后, 回到"主线"
          runOnUiThread(new Runnable() {

            @Override
            public void run() {
              AsyncTask.this.onPostExecute(result);
            }
          });
        }
      };
      // The worker is submitted only from this main-thread runnable, so onPreExecute finishes
      // before doInBackground starts.
      runOnUiThread(new Runnable() {

        @Override
        public void run() {
          AsyncTask.this.onPreExecute();
          TaskExecutor.execute(worker, false);
        }
      });

      return this;
    }
  }
}

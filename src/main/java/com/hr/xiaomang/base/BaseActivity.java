/*
 * Base activity that adds itself to the shared static activityList in onCreate and removes itself
 * in onDestroy, so the list holds the instances that are currently open. It also has a static hook
 * that opens the file last stored in downloadFile with a viewer app. That file is exposed through
 * the app's FileProvider, and the viewer is given read access to it.
 */
package com.hr.xiaomang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.hr.xiaomang.app.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {

    /** 打开中的页面 */
    public static List<Activity> activityList = new ArrayList<>();
    /** 最近一次下载完成的文件 */
    public static File downloadFile;

    /**
     * 下载完成，打开文件
     */
    public static void onDownloadComplete() {
        if (downloadFile == null) {
            return;
        }
        Context context = MyApplication.getContext();
        // The MIME type comes from the file name's extension: report.pdf gives the extension pdf
        // and then the type application/pdf. An unknown extension gives null, which leaves the
        // type open.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(downloadFile.getName()));
        // NEW_TASK is required because the application context starts this activity, not an
        // activity context. The read grant lets the viewer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", downloadFile), type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority built above, package name plus .fileprovider, must match a FileProvider
        // declared for this app, or getUriForFile fails.
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityList.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activityList.remove(this);
    }
}

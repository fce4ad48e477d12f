/*
 * Empty common parent for the app's fragments; it adds nothing to the AndroidX Fragment.
 */
package com.hr.xiaomang.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

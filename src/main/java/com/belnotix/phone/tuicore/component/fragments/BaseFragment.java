/*
 * Plain Fragment base class that adds no behavior of its own.
 */
package com.belnotix.phone.tuicore.component.fragments;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}

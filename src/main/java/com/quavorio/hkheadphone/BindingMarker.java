package com.quavorio.hkheadphone;

import androidx.databinding.e_2;

/**
 * Empty class whose only role is to carry the e_2 annotation.
 */
@e_2
public class BindingMarker {
}

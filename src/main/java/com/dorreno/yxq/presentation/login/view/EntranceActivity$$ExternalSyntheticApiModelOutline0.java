/*
 * Declares an empty final class with no fields or methods.
 */
package com.dorreno.yxq.presentation.login.view;

public final class EntranceActivity$$ExternalSyntheticApiModelOutline0 {
}

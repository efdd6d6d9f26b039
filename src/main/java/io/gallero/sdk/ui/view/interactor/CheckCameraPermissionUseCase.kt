/*
 * A class with no members; both the licence plate fragment and its presenter hold one.
 */
package io.gallero.sdk.ui.view.interactor

class CheckCameraPermissionUseCase

/*
 * Lists the two recognition strategies; LicensePlateScanner starts with CLASSIC.
 */
package io.gallero.sdk.licenseplate

/**
 * How licence plates are recognized: by the classic recognizer or the machine-learning-based one.
 */
enum class LicensePlateScanStrategy {
    CLASSIC, ML_BASED
}

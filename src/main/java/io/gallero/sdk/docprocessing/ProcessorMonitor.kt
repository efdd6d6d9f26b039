/*
 * A generic class with no members; DocumentProcessor takes one typed to Document.
 */
package io.gallero.sdk.docprocessing

class ProcessorMonitor<T>

/*
 * Holds the SapManager, store strategy, composer factory and Document monitor it is built with;
 * GalleroSdkModule constructs it.
 */
package io.gallero.sdk.docprocessing

import io.gallero.sap.SapManager
import io.gallero.sdk.docprocessing.compose.ComposerFactory
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.DocumentStoreStrategy

class DocumentProcessor(
    val sapManager: SapManager,
    val documentStoreStrategy: DocumentStoreStrategy,
    val composerFactory: ComposerFactory,
    val documentProcessorMonitor: ProcessorMonitor<Document>
)

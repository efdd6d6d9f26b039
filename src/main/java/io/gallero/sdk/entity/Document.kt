/*
 * A class with no members, used as ProcessorMonitor's type argument for documents.
 */
package io.gallero.sdk.entity

class Document

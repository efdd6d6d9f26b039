/*
 * A class with no members, exposed by both components as draftPagesRepository.
 */
package io.gallero.sdk.persistence

class DraftPagesRepository

/*
 * Models the discovery section payloads that kotlinx.serialization reads and writes
 * polymorphically. The value of each subclass's @SerialName, carried in the class discriminator,
 * chooses which subclass is built. Each subclass wraps one parsed user, feed item, group or
 * sticker pack. Only some subclasses also implement a typed section interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackDetailsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.alerts.model.ContentData as DiscoverySectionData
import app.alerts.model.FeedPage as FeedItemDiscoverySection
import app.alerts.model.GroupContent as GroupDiscoverySection
import app.alerts.model.EventPage as StickerPackDiscoverySection
import discovery.UserDiscoverySection

/**
 * Because the class is sealed and serializable, its serializer covers only the subclasses declared
 * here. With default JSON settings, {"type":"user","user":{...}} decodes to
 * SerializedUserDiscoverySectionData.
 */
@Serializable
sealed class SerializedDiscoverySectionData : DiscoverySectionData {


  /**
   * The overridden user fulfils UserDiscoverySection, so callers can read it without knowing this
   * concrete class.
   */
  @Serializable
  @SerialName("user")
  data class SerializedUserDiscoverySectionData(
    override val user: UserParser.SerializedUser
  ): SerializedDiscoverySectionData(), UserDiscoverySection


  @Serializable
  @SerialName("feedItem")
  data class SerializedFeedItemDiscoverySectionData(
    override val feedItem: SerializedFeedItem
  ): SerializedDiscoverySectionData(), FeedItemDiscoverySection


  /**
   * This has the same field as the feedItem variant but implements no section interface, so
   * callers must match the concrete type to reach feedItem.
   */
  @Serializable
  @SerialName("daily_challenge")
  data class SerializedDailyChallengeDiscoverySectionData(
    val feedItem: SerializedFeedItem
  ): SerializedDiscoverySectionData()


  /**
   * Like the user variant in shape, but only the discriminator "daily_challenge_winner" selects
   * it.
   */
  @Serializable
  @SerialName("daily_challenge_winner")
  data class SerializedDailyChallengeWinnerDiscoverySectionData(
    val user: UserParser.SerializedUser
  ): SerializedDiscoverySectionData()


  /**
   * The discriminator value and the property key are both "community", while Kotlin code reads the
   * property as group.
   */
  @Serializable
  @SerialName("community")
  data class SerializedGroupDiscoverySectionData(
    // Sent and read under the key "community"
    @SerialName("community")
    override val group: GroupParser.SerializedGroup
  ): SerializedDiscoverySectionData(), GroupDiscoverySection


  /**
   * Only the "game" discriminator distinguishes this variant from "video" and "daily_challenge".
   */
  @Serializable
  @SerialName("game")
  data class SerializedGameDiscoverySectionData(
    val feedItem: SerializedFeedItem
  ): SerializedDiscoverySectionData()


  @Serializable
  @SerialName("video")
  data class SerializedVideoDiscoverySectionData(
    val feedItem: SerializedFeedItem
  ): SerializedDiscoverySectionData()


  /**
   * The overridden stickerPack fulfils StickerPackDiscoverySection.
   */
  @Serializable
  @SerialName("stickerPack")
  data class SerializedStickerPackDiscoverySectionData(
    override val stickerPack: StickerPackDetailsParser.SerializableStickerPackDetail
  ): SerializedDiscoverySectionData(), StickerPackDiscoverySection


  @Serializable
  object SerializedDefaultDiscoverySectionData: SerializedDiscoverySectionData()
}

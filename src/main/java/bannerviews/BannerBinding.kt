/*
 * Lets code in this package refer to databinding.BannerLayoutBinding as BannerBinding.
 */
package bannerviews

typealias BannerBinding = databinding.BannerLayoutBinding

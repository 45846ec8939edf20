// Stand-in for an R8-outlined media3 helper (builds the format and hands it to the track output); media3 is not in the build.
package io.intercom.android.sdk.activities

class a_2 { companion object { @JvmStatic fun y(builder: mediaformat.MediaFormatBuilder, output: extractor.TrackOutput) {} } }

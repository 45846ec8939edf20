// Stand-in for Glide Options
package encoding

class EncodeOptions

package app.audio

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** An icon source named by an icon-pack key: for an Anycons key ("~nld.<style>.<options>") its style and options. */
class IconSource(@JvmField val key: String, @JvmField val style: AnyconsStyle?, @JvmField val options: List<String>)

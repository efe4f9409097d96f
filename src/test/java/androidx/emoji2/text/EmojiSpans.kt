package androidx.emoji2.text

import android.graphics.Typeface

// EmojiSpan's and its rasterizer's constructors are package-private: tests make their spans here.
fun emojiSpan(): EmojiSpan = TypefaceEmojiSpan(TypefaceEmojiRasterizer(MetadataRepo.create(Typeface.DEFAULT), 0))

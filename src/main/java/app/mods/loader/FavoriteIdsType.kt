package app.mods.loader

class FavoriteIdsType: r.b.b.b0.a<List<Int>>()

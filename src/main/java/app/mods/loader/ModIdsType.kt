package app.mods.loader

class ModIdsType: r.b.b.b0.a<List<Int>>()

package unnamed

class ConstructionException(message: String) : RuntimeException(message)

package app.quiz;

/**
 * Avatar entry. The getter keeps the "avtar" spelling of its key.
 */
public final class AvatarItem {
    @mc.b_2("avtar_id")
    private String avatarId;
    @mc.b_2("image")
    private String image;

    public final String getImage() {
        return this.image;
    }

    public final String getAvtarId() {
        return this.avatarId;
    }
}

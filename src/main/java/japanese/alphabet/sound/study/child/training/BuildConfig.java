package japanese.alphabet.sound.study.child.training;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

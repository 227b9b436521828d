package app.builders

/**
 * The receiver of the block given to [Config].
 */
public class ConfigBuilder

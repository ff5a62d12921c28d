package unnamed;

public final class DefaultMessage extends LiteMessage {
	private static final DefaultMessage DEFAULT_INSTANCE;

	static {
		DefaultMessage defaultMessage = new DefaultMessage();
		DEFAULT_INSTANCE = defaultMessage;
		LiteMessage.registerDefault(DefaultMessage.class, defaultMessage);
	}

	@Override
	public final Object handleOperation(int operation) {
		switch (operation - 1) {
			case 0:
				return Byte.valueOf((byte) 1);
			case 2:
				return new MessageInfo(DEFAULT_INSTANCE, "\u0004\0", null);
			case 3:
				return new DefaultMessage();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}

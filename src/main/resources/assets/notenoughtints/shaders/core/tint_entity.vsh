#version 150

in vec3 Position;
in vec4 Color;
in vec2 UV0;
in ivec2 UV1;
in ivec2 UV2;
in vec3 Normal;

uniform sampler2D Sampler1;
uniform sampler2D Sampler2;

uniform mat4 ModelViewMat;
uniform mat4 ProjMat;
uniform vec3 Light0_Direction;
uniform vec3 Light1_Direction;
uniform int FogShape;
uniform float TintUseLightmap;
uniform float TintUseOverlay;
uniform float TintDiffuseLighting;

out float vertexDistance;
out vec4 vertexColor;
out vec4 lightMapColor;
out vec4 overlayColor;
out vec2 texCoord0;

void main() {
    gl_Position = ProjMat * ModelViewMat * vec4(Position, 1.0);

    // Spherical fog (shape 0) or cylindrical fog (shape 1), as vanilla measures it.
    if (FogShape == 0) {
        vertexDistance = length((ModelViewMat * vec4(Position, 1.0)).xyz);
    } else {
        float distXZ = length((ModelViewMat * vec4(Position.x, 0.0, Position.z, 1.0)).xyz);
        float distY = length((ModelViewMat * vec4(0.0, Position.y, 0.0, 1.0)).xyz);
        vertexDistance = max(distXZ, distY);
    }

    vertexColor = Color;
    if (TintDiffuseLighting > 0.5) {
        float light0 = max(0.0, dot(normalize(Light0_Direction), Normal));
        float light1 = max(0.0, dot(normalize(Light1_Direction), Normal));
        vertexColor.rgb *= min(1.0, (light0 + light1) * 0.6 + 0.4);
    }

    lightMapColor = TintUseLightmap > 0.5 ? texelFetch(Sampler2, UV2 / 16, 0) : vec4(1.0);
    // An overlay alpha of 1 leaves the colour as it is.
    overlayColor = TintUseOverlay > 0.5 ? texelFetch(Sampler1, UV1, 0) : vec4(0.0, 0.0, 0.0, 1.0);
    texCoord0 = UV0;
}
